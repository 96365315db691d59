/*
 * Downloads recorded ECG history from a connected device in two stages, a no-ECG part and then an
 * ECG part, stores it, and merges both parts into one file that is reported to listeners. One
 * shared instance observes DataTask messages, and update dispatches them by command byte to
 * handlers that store packets, resume downloads or write end data back to the device. Stage
 * lengths and mode are cached through Utils, so saveInit can resume an interrupted download from
 * the last stored index. CmdTask objects send the requests and report failures through cmdFail,
 * while ConTask's timer feeds time and conTimeOut until history packets start arriving. When
 * NewEcgData calls save, the parts are merged and both listeners get the result or null.
 */
package b;

import android.os.Message;
import android.util.Log;

import b.time.TimeShow;

import com.evmelor.ecg.sdk.bean.EcgBean;
import com.evmelor.ecg.sdk.ble.CmdTask;
import com.evmelor.ecg.sdk.ble.ConTask;
import com.evmelor.ecg.sdk.ble.DataTask;
import com.evmelor.ecg.sdk.ble.MessageBean;
import com.evmelor.ecg.sdk.ble.WriteP;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleReadRssiResponse;
import com.inuker.bluetooth.library.utils.proxy.ProxyUtils;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

public class SaveHisManager implements Observer, CmdTask.CmdBack, WriteP.WriteV, ConTask.ConBack, NewEcgData.SaveBack {
    /**
     * Builds the shared instance lazily; closeT sets it back to null, so the next call builds a
     * fresh one.
     */
    public static SaveHisManager create() {
        if (in == null) {
            in = new SaveHisManager();
        }
        return in;
    }

    /**
     * Registers for DataTask messages at once, then starts the connection timer and runs saveInit
     * on a new thread. update ignores messages until isInit becomes true at the end of that
     * thread.
     */
    public SaveHisManager() {
        DataTask.create().addClazz(SaveHisManager.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isInit) {
                    conTask = new ConTask(SaveHisManager.this, DataTask.create().getHandler().getLooper());
                    conTask.connect();
                    saveInit();
                    isInit = true;
                }
            }
        }).start();

    }

    /**
     * Does nothing until saveInit or init has built the ECG store.
     */
    public void flush() {
        if (ecgData != null)
            ecgData.flush();
    }

    public static SaveHisManager in;
    NoEcgData noEcgData;
    NewEcgData ecgData;
    int mode;
    CmdTask cmdTask, getTask;
    IHis iHis;
    public IHis siHis;
    TimeShow timeShow;
    ConTask conTask;
    WriteP writeP;
    EcgBean ecgBean;
    /**
     * isEnd becomes true once the device has answered the length query (state 100); isInit gates
     * update.
     */
    boolean isEnd = false, isInit = false;

    /**
     * Returns true only when an instance existed and closing it threw nothing; the cleared slot
     * makes create start over.
     */
    public static boolean closeT() {
        try {
            if (in != null) {
                in.close();
                in = null;
                return true;
            }
        } catch (Throwable e) {

        }
        return false;

    }

    /**
     * The listener is wrapped in a UI proxy before it is stored. A null listener keeps the
     * previous one. The RSSI is passed on only when it was read.
     */
    public void init(IHis iHis, int mode) {
        this.mode = mode;
        if (null != iHis)
            this.iHis = ProxyUtils.getUIProxy(iHis, IHis.class);
        DataTask.create().addClazz(SaveHisManager.this);

        EcgSdk.Companion.getInstance().getClient().readRssi(DataTask.create().getMac(), new BleReadRssiResponse() {
            @Override
            public void onResponse(int code, Integer data) {

                if (code == Constants.REQUEST_SUCCESS && SaveHisManager.this.iHis != null) {
                    SaveHisManager.this.iHis.RSSI(data);
                }
            }
        });
    }

    /**
     * Chooses where the download starts from the cached lengths and the files already on disk.
     */
    public void saveInit() {
        int noEcgLength = Utils.getNoEcgLength();
        LogUtils.d("saveInit>> noEcgLength =  " + noEcgLength + " mode = " + Utils.getMode());
        // With no cached no-ECG length, or a cached mode of 5 or less, nothing local is resumed; a
        // full request from index 0 goes out only after the length query has answered.
        if (0 == noEcgLength || Utils.getMode() <= 5) {
            if (isEnd) {
                if (getTask == null) {
                    getTask = new CmdTask(SaveHisManager.this, DataTask.create().getHandler().getLooper(), 4, 0);
                }
                getTask.send();
            }
            return;
        }

        noEcgData = new NoEcgData(noEcgLength);
        // A missing or empty no-ECG file restarts the whole download from index 0.
        if (!noEcgData.getNoFile().exists() || noEcgData.getNoFile().length() == 0) {
            if (getTask == null) {
                getTask = new CmdTask(SaveHisManager.this, DataTask.create().getHandler().getLooper(), 4, 0);
            }
            getTask.send();
            return;
        }

        int EcgLength = Utils.getEcgLength();
        LogUtils.d("saveInit>> EcgLength =  " + EcgLength + " mode = " + Utils.getMode());
        // A zero ECG length clears the cached state and ends the session with no result.
        if (0 == EcgLength) {
            Utils.setLength(0, 0);
            Utils.setMode(-1);
            if (iHis != null) {
                iHis.finish(null);
            }
            if (siHis != null) {
                siHis.finish(null);
            }
            return;
        }
        timeShow = new TimeShow(noEcgLength + EcgLength);
        ecgData = new NewEcgData(EcgLength, SaveHisManager.this);
        if (noEcgData.getNoFile().exists()) {
            ecgData.checkOldFile();
        }
        // Progress starts from what both stores already hold, so it resumes instead of restarting
        // at zero.
        if (null != timeShow) {
            timeShow.index = noEcgData.size + ecgData.size;
        }
        // If every ECG packet is already stored, a built end message with state 1 goes straight to
        // the end path; otherwise the request resumes at the last stored index.
        if (ecgData.getLastIndex() == EcgLength) {
            MessageBean messageBean = new MessageBean();
            messageBean.setState((byte) 1);
            doitHistoryEnd(messageBean);
        } else {
            if (getTask == null) {
                getTask = new CmdTask(SaveHisManager.this, DataTask.create().getHandler().getLooper(), 4, ecgData.getLastIndex());
            }
            getTask.send();
        }

    }


    /**
     * Drops both listeners and stops receiving DataTask messages; the stores and tasks are left as
     * they are.
     */
    public void close() {
        siHis = null;
        iHis = null;
        DataTask.create().delete(SaveHisManager.this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Messages that arrive before the start-up thread finishes are dropped.
        if (!isInit)
            return;
        Message message = (Message) arg;
        if (message.what == 0) {
            // While no length is known and no data exists, the first message of kind 0 sends a
            // length query (command 100, argument -1); a non-null cmdTask stops repeats.
            if (!isEnd && noEcgData == null) {
                if (null == cmdTask) {
                    cmdTask = new CmdTask(SaveHisManager.this, DataTask.create().getHandler().getLooper(), 100, -1);
                    cmdTask.send();
                }
            }

            MessageBean messageBean = (MessageBean) message.obj;

            switch (messageBean.getCmd()) {
                case 36:{
                    doitHistoryEnd(messageBean);
                }
                break;
                case 38:
                    doitHistory(messageBean);
                    break;
                case 33:
                    doitCmd(messageBean);
                    break;
                case (byte) 0x65: {
                    // The state byte is read unsigned as a battery level; 25 or below counts as
                    // low, so 20 gives showLowEng(true, 20).
                    battery = messageBean.getState() & 0xff;
                    if (null != iHis) {
                        if (battery > 25) {
                            iHis.showLowEng(false, battery);
                        } else
                            iHis.showLowEng(true, battery);
                    }
                }
                break;
            }

        } else if (message.what == 1) {
            // Kinds 1 and 2 both end the session: listeners hear of a timeout unless a file update
            // is in progress, then the shared instance is closed.
            if (!isUpdateFile) {
                if (null != iHis) {
                    iHis.HisTimeOut();
                }
                if (null != siHis) {
                    siHis.HisTimeOut();
                }
            }
            closeT();
        } else if (message.what == 2) {
            if (!isUpdateFile) {
                if (null != iHis) {
                    iHis.HisTimeOut();
                }
                if (null != siHis) {
                    siHis.HisTimeOut();
                }
            }
            closeT();
        }
    }

    /**
     * State 0 packets go to the no-ECG store and state 1 packets to the ECG store. Each packet
     * first stops the connection timer, if it is still running.
     */
    private void doitHistory(MessageBean messageBean) {
        closeTimeout();
        if (messageBean.getState() == 0) {
            if (null != noEcgData) {
                noEcgData.put(messageBean.getSeq(), messageBean.getParam());
                if (null != timeShow) {
                    timeShow.ok(noEcgData.size);
                    timeShow.getTime();
                    // Listeners are called only when timeShow.show() returns true, which limits
                    // how often progress is reported.
                    if (timeShow.show()) {
                        if (iHis != null) {
                            iHis.show(timeShow.getV(), timeShow.getTime(), timeShow.index, timeShow.max);
                        }
                        if (siHis != null) {
                            siHis.show(timeShow.getV(), timeShow.getTime(), timeShow.index, timeShow.max);
                        }
                    }
                }
            }
        } else if (messageBean.getState() == 1) {
            if (null != ecgData) {
                ecgData.put(messageBean.getSeq(), messageBean);
                if (null != timeShow) {
                    // ECG progress is offset by the full no-ECG count, so it continues where the
                    // first stage ended; noEcgData must exist here.
                    timeShow.ok(noEcgData.max + ecgData.size);
                    Log.e("TAG", " +index " + timeShow.index + "noEcgmax = " + noEcgData.max + " size = " + ecgData.size + " max = " + timeShow.max + "seq = " + messageBean.getSeq());
                    timeShow.getTime();
                    if (timeShow.show()) {
                        if (iHis != null) {
                            iHis.show(timeShow.getV(), timeShow.getTime(), timeShow.index, timeShow.max);
                        }
                        if (siHis != null) {
                            siHis.show(timeShow.getV(), timeShow.getTime(), timeShow.index, timeShow.max);
                        }
                    }
                }
            }
        }
    }

    /**
     * State 100 answers the length query and state 4 answers a download request; in both cases seq
     * carries the packed lengths.
     */
    private void doitCmd(MessageBean messageBean) {
        if (messageBean.getState() == 100) {
            isEnd = true;
            if (cmdTask != null) {
                cmdTask.close();
                cmdTask = null;
            }
            int length = messageBean.getSeq();
            // A seq of -1 falls back to the cached lengths through saveInit. Any other value is
            // decoded by init and, if valid and no request is pending, starts a download from
            // index 0.
            if (length == -1) {
                saveInit();
            } else {
                boolean isOk = init(length);
                if (isOk && getTask == null) {
                    getTask = new CmdTask(SaveHisManager.this, DataTask.create().getHandler().getLooper(), 4, 0);
                    getTask.send();
                }
            }

        } else if (messageBean.getState() == 4) {
            if (getTask != null) {
                getTask.close();
                getTask = null;
            }
            init(messageBean.getSeq());
        }
    }

    /**
     * Bits 16 to 29 give the no-ECG length; the low 16 bits plus 2 or 1 times 0x10000 for bits 31
     * and 30 give the ECG length. Example: 0x80050010 gives no-ECG 5 and ECG 0x10 + 2 * 0x10000 =
     * 131088.
     */
    public boolean init(int seq) {
        int noEcgLength = (seq & 0x3fff0000) >>16 ;
        int EcgLength;
        if ((seq & 0x80000000) != 0) {
            EcgLength = 2;
        } else {
            EcgLength = 0;
        }
        if ((seq & 0x40000000) != 0) {
            EcgLength++;
        }
        EcgLength = (seq & 0xffff) + EcgLength * 0x10000;
        LogUtils.d("noEcgLength =  " + noEcgLength + " EcgLength = " +EcgLength);
        // A no-ECG length of 0 or 1, or an ECG length of 0, ends the session: mode is reset, the
        // primary listener gets finish(null) and the shared instance closes.
        if (noEcgLength <= 1 || EcgLength == 0) {
            Utils.setMode(-1);
            if(iHis!=null){
                iHis.finish(null);
            }
            closeT();
            return false;
        }
        // Stores are built only when one is missing, so a repeated reply keeps data already
        // stored; the lengths are cached for later resuming.
        if (null == noEcgData || null == ecgData || null == timeShow) {
            LogUtils.d("init>> noEcgLength =  " + noEcgLength + " EcgLength = " +EcgLength);
            timeShow = new TimeShow(noEcgLength + EcgLength);
            noEcgData = new NoEcgData(noEcgLength);
            Utils.setLength(noEcgLength, EcgLength);
            ecgData = new NewEcgData(EcgLength, SaveHisManager.this);
        }
        return true;
    }

    /**
     * State 0 ends the no-ECG stage and any other state the ECG stage; each writes that store's
     * final data back to the device.
     */
    private void doitHistoryEnd(MessageBean messageBean) {
        if (messageBean.getState() == 0) {
            write(noEcgData.getLastDatas());
        } else {
            // A missing ECG store is rebuilt from the cached length and any old file before its
            // end data is written.
            if (ecgData == null) {
                int EcgLength = Utils.getEcgLength();
                if (EcgLength != 0) {
                    ecgData = new NewEcgData(EcgLength, SaveHisManager.this);
                    ecgData.checkOldFile();
                }
            }
            if (ecgData != null) {
                write(ecgData.getLastDatas());
            }


        }
    }


    @Override
    public void connect() {

    }

    private int battery = 100;

    /**
     * Writes go through one lazily built WriteP to the MAC held by DataTask; successW and failW
     * are empty, so write results are not acted on.
     */
    @Override
    public void write(byte[] datas) {
        if (writeP == null) {
            writeP = new WriteP( SaveHisManager.this);
        }
        writeP.write(DataTask.create().getMac(), datas);
    }

    @Override
    public void successW() {

    }

    @Override
    public void failW() {

    }

    /**
     * The failing task is always closed. If it is the length query or the download request, the
     * primary listener hears hisFail and the slot is cleared so a new request can be made.
     */
    @Override
    public void cmdFail(CmdTask task) {
        task.close();
        if (cmdTask != null && cmdTask == task) {
            if (null != iHis) {
                iHis.hisFail();
            }
            cmdTask.close();
            cmdTask = null;
        } else if (null != getTask && getTask == task) {
            if (null != iHis) {
                iHis.hisFail();
            }
            getTask.close();
            getTask = null;
        }

    }

    /**
     * Merges the no-ECG file and the ECG bytes into a new zip file named from the serial, the file
     * length and the current time. It is synchronized, so two saves never merge at once.
     */
    public synchronized EcgBean saveEcg(File file, byte[] ecg) {
        EcgBean ecgBean = null;
        long time = Utils.getTakeTime();
        try {
            int fileLength = (int) file.length();
            File out = EcgSdk.Companion.getInstance().getEcgZipFile(EcgSdk.Companion.getInstance().getSn() + "_" + fileLength + "_" + System.currentTimeMillis());
            int i = 0;
            boolean merged = false;
            // Any partial output is deleted before each try; i counts attempts, and the loop stops
            // after a successful merge or after the sixth try.
            for (; ; ) {
                out.delete();
                merged = FileUtils.mergeFiles(out, file, ecg);
                i++;

                if (merged) {
                    break;
                }
                if (i > 5) {
                    break;
                }
            }
            // Cached lengths and mode are cleared whether or not the merge worked, so no later
            // saveInit resumes this recording.
            Utils.setLength(0, 0);
            Utils.setMode(-1);
            LogUtils.d("saveEcg " + (merged)  + fileLength + " " + ecg.length + " " + out.getAbsolutePath());

            // On success only, the bean carries mode "5", the cached take time and the no-ECG file
            // length, and the ECG store's files are deleted on a background thread.
            if (merged) {
                ecgBean = new EcgBean();
                ecgBean.setTakeTime(String.valueOf(time));
                ecgBean.setLength(String.valueOf(fileLength));
                ecgBean.setUserNo(EcgSdk.Companion.getInstance().getUserId());
                ecgBean.setMode("5");
                ecgBean.setFilePath(out.getAbsolutePath());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ecgData.delete();
                    }
                }).start();
            }
        } catch (Throwable throwable) {

            // Any failure returns null, which save then passes to the listeners.
            throwable.printStackTrace();
            return null;
        }
        return ecgBean;


    }

    /**
     * Called back by NewEcgData; both stores must exist by then.
     */
    @Override
    public void save() {
        ecgBean = saveEcg(noEcgData.getNoFile(), ecgData.buffer);
        if (iHis != null) {
            iHis.finish(ecgBean);
        }
        if (siHis != null) {
            siHis.finish(ecgBean);
        }
    }

    public boolean isUpdateFile = false;

    /**
     * Timer ticks are passed on only while the connection timer is live; closeTimeout nulls it.
     */
    @Override
    public void time(int time) {
        if (conTask != null) {
            if (iHis != null)
                iHis.timeOut(time);
            if (siHis != null) {
                siHis.timeOut(time);
            }
        }
    }

    @Override
    public void conTimeOut() {
        closeTimeout();
    }

    /**
     * Once the timer is gone, further calls do nothing.
     */
    public void closeTimeout() {
        if (conTask != null) {
            conTask.close();
            conTask = null;
        }
    }
}
