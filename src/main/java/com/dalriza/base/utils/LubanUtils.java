/*
 * Compresses one image file with Luban and reports the result to a caller's listener. Luban writes
 * its output into the source file's own directory.
 */
package com.dalriza.base.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LubanUtils {
    /**
     * Public, so code outside this class can read or replace it; getInstance creates an instance
     * only while it is null.
     */
    public static LubanUtils mInstance;

    public LubanUtils() {
    }

    public static LubanUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LubanUtils();
        }
        return mInstance;
    }

    /**
     * launch() starts the compression, and the outcome arrives later through the listener. The
     * start callback is ignored.
     */
    public void ImageCompress(Context context, File imgFile, ICompressResultListener listener) {
        Luban.with(context)
                .load(imgFile)                     //传入要压缩的图片
                .ignoreBy(100)                                  //不压缩的阈值,单位为K
                .setTargetDir(imgFile.getParent())                      //缓存压缩图片路径
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        listener.compressSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Logger.i("压缩失败:" + e.getMessage());
                        // The caller gets a fixed message; the exception text goes only to the
                        // log.
                        listener.compressFail("压缩失败");
                    }
                }).launch();
    }

    /**
     * Exactly one of these two methods is called for each compression request, depending on the
     * outcome.
     */
    public interface ICompressResultListener {
        void compressSuccess(File file);

        void compressFail(String msg);
    }
}
