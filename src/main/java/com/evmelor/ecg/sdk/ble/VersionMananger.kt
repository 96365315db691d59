/*
 * Uploads a file to the connected device in 128-byte chunks and reports progress and outcome to an
 * IVersionView. update(File) fills dataBuffer and sends a 0x27 start message; the device's 0x27
 * reply triggers chunk 0, and each successful write (successW) sends the next chunk until a 0x28
 * end message carries the chunk count. The device's 0x28 reply either ends the upload or lists
 * chunk indices to resend, which are replayed from paramBuffer before the end message goes out
 * again. Messages with cmd 0x22 go to a DoitDataTask, whose callbacks are passed on to the view.
 */
package com.evmelor.ecg.sdk.ble

import android.os.Message
import android.util.Log
import com.evmelor.ecg.sdk.ecg.IVersionView
import com.inuker.bluetooth.library.utils.proxy.ProxyUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Observable
import java.util.Observer

class VersionMananger : Observer, WriteP.WriteV, DoitDataTask.DoitDataCallback {
    private var writeP: WriteP? = null
    var versionView: IVersionView? = null
    var fileCount = 0

    fun close() {
        val dataTask = DataTask.create()!!
        dataTask.delete(this)
    }

    /**
     * Only the first view passed is kept, wrapped by ProxyUtils.getWeakUIProxy; later calls keep
     * that proxy but still call addClazz.
     */
    fun init(iv: IVersionView) {
        if (this.versionView == null)
            this.versionView =
                ProxyUtils.getWeakUIProxy(
                    iv,
                    IVersionView::class.java
                ) as IVersionView?
        DataTask.create()!!.addClazz(this)

    }

    override fun update(o: Observable?, arg: Any?) {
        val message = arg as Message
        if (message.what == 0) {
            var mb: MessageBean = message.obj as MessageBean
            // The DoitDataTask is created on the first 0x22 message and reused for later ones.
            if (mb.cmd == 0x22) {
                if (doitDataTask == null)
                    doitDataTask = DoitDataTask(this, -1)
                doitDataTask?.doit(mb)
            } else {
                doit(mb)
            }
        }
    }

    private var len = 0;

    private var paramBuffer: ByteBuffer? = null;
    private var countLen = 0;
    private fun doit(mb: MessageBean) {
        // A 0x27 message from the device answers the start message, so sending begins at chunk 0.
        if (mb.cmd == 0x27) {
            writeStart(0)
        } else if (mb.cmd == 0x28) {
            // In a 0x28 reply, state 1 and 2 are final; any other state carries the indices of
            // chunks to resend.
            if (mb.state == 1) {
                versionView?.success()
            } else if (mb.state == 2) {
                versionView?.fail()
            }else  {
                // First byte: number of packet indices that follow
                paramBuffer = ByteBuffer.wrap(mb.param).order(ByteOrder.LITTLE_ENDIAN)
                len = paramBuffer!!.get().toInt() and 0xff
                // countLen is reset per update, so more than five empty replies in one update end in fail.
                if (len == 0) {
                    countLen++;
                }
                if (countLen > 5) {
                    versionView?.fail()
                    return
                }
                // With paramBuffer set, writeStart ignores its index and resends the listed
                // chunks; when len is 0 it sends the end message again.
                writeStart(0)
            }
        }
    }

    var dataBuffer = HashMap<Int, ByteArray>()
    var mFileLength = 0;

    /**
     * Example: a 300-byte file yields chunks 0 and 1 of 128 bytes and chunk 2 trimmed to 44 bytes,
     * so fileCount is 3 and the result is 300.
     */
    private fun doitFile(f: File): Int {
        val fi = FileInputStream(f)
        var temp = ByteArray(128)
        var i = 0;
        var count = 0;
        while (true) {
            val len = fi.read(temp);
            if (len == -1) {
                break;
            } else if (len == 128) {
                dataBuffer[i] = temp;
                temp = ByteArray(128)
            } else {
                val temp2 = ByteArray(len)
                System.arraycopy(temp, 0, temp2, 0, len)
                dataBuffer[i] = temp2
            }
            count += len;
            i++;
        }
        fileCount = i
        try {
            fi.close()
        } catch (e: Throwable) {
        }
        mFileLength = count;
        return mFileLength
    }

    var doitDataTask: DoitDataTask? = null;

    fun update(f: File) {
        try {
            countLen = 0
            val length = doitFile(f);
            // The start message carries the total byte length and uses id 0, so its write success
            // does not advance; the device's 0x27 reply does.
            val bytes = MessageBean(0x27, length, null).toBytes()
            write(bytes, 0)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun writeStart(index: Int) {
        Log.e("TAG", "writeStart " + index)

        // Example: param [2, 5,0,0,0, 9,0,0,0] resends chunk 5, then chunk 9, then the end
        // message.
        if (paramBuffer != null) {
            if (len > 0) {
                len--;
                write(paramBuffer!!.int)
            } else {
                paramBuffer = null;
                writeEnd()
            }
            return
        }

        if (index < fileCount) {
            write(index)
            // Progress is 1-based: after chunk 0 of 3 the view gets (1, 3).
            versionView?.progress(index + 1, fileCount)
        } else {
            writeEnd()
        }
    }

    private fun writeEnd() {
        // The end message carries the chunk count and id 0, so its write success sends nothing
        // further.
        write(MessageBean(0x28, fileCount, null).toBytes(), 0)
    }

    private fun write(index: Int) {
        try {
            val bs = MessageBean(0x27, index, dataBuffer[index]).toBytes()
            // writeId becomes index+1, so the ack of chunk n moves on to chunk n+1.
            write(bs, index + 1)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 0 means wait for the device's next message; a value n above 0 is the index of the chunk to
     * send when the write succeeds.
     */
    private var writeId = 0;

    private fun write(buffer: ByteArray, id: Int) {
        writeId = id
        if (writeP == null) {
            writeP = WriteP(this)
        }
        this.writeP!!.write(DataTask.create()!!.mac, buffer)
    }


    override fun seq(seq: Int) {

    }

    override fun successW() {
        if (writeId != 0)
            writeStart(writeId)
    }


    override fun failW() {
        // Any failed write ends the upload on the view side; nothing is retried here.
        versionView?.fail()
    }

    override fun doit(temp: FloatArray) {
        versionView?.setBuffer(temp)
    }

    override fun setNoEcg(bat: Int, leadoff: Int, hr: Int, temp: Int) {
        versionView?.setNoEcg(bat, leadoff, hr, temp)
    }

}
