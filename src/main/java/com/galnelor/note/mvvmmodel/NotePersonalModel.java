/*
 * Loads the paged note list and deletes notes. Each outcome goes through BasePagingModel's
 * loadSuccess or loadFail along with the inherited isRefresh flag. List and delete requests each
 * keep their own subscription field, so a delete does not replace the reference cancel needs to
 * stop a list request. initLoad issues no request, so refresh only sets isRefresh, and the list is
 * fetched solely by onLoadDate.
 */
package com.galnelor.note.mvvmmodel;

import com.galnelor.note.bean.NoteDeleteResultBean;
import com.galnelor.note.bean.NotePersonalBean;
import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NotePersonalModel<T> extends BasePagingModel<T> {

    private Disposable disposable;
    private Disposable disposableDelete;
    private Disposable disposableMore;

    public NotePersonalModel() {
    }

    @Override
    public void initLoad() {

    }

    //笔记列表分页请求
    public void onLoadDate(Map<String, String> params) {
        // Sends the given map as GET query params. No cache mode is set here, so the library's
        // default applies to the class-name cache key.
        disposableMore = EasyHttp.get("/doctor/note")
                .params(params)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<NotePersonalBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // isRefresh is forwarded as it stands. In this class, only refresh changes
                        // it, and only to true.
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, NotePersonalBean data) {
                        loadSuccess(tag, (T) data, isRefresh);
                    }
                });
    }

    /**
     * The result is a NoteDeleteResultBean, but only for an "OK" code. Other codes report a
     * failure.
     */
    public void delteNote(String noteId){
        //删除笔记请求
        disposableDelete = EasyHttp.delete("/doctor/note/" + noteId)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult data) {
                        if(data.getCode().equals("OK")) {
                            loadSuccess(tag, (T) new NoteDeleteResultBean(), isRefresh);
                        } else {
                            loadFail(tag, data.getMsg(), isRefresh);
                        }
                    }
                });
    }

    /**
     * Marks the next results as a refresh. The initLoad it calls starts no request.
     */
    public void refresh() {
        isRefresh = true;
        initLoad();
    }

    @Override
    public void cancel() {
        // The base cleanup runs first, then each stored subscription is cancelled, covering the
        // latest list request and the latest delete.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposableMore);
        EasyHttp.cancelSubscription(disposableDelete);
    }
}
