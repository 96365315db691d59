/*
 * Drives the patient list screen and several one-off actions: paged patient loading and keyword
 * search, warning counts, archive rebuild, ID card and social card recognition, and bar-code
 * lookup. Every request goes to one RecordMainClassifyModel, and all results return through
 * onLoadFinish, which branches on the result's type. ID card recognition is a chain: fetchOssInfo
 * stores the image path and asks for upload credentials, and the BaseOosUploadBean result then
 * triggers the upload with that path. The shared params map keeps its keys between calls, so a
 * value put by one request is still in the map passed to later ones.
 */
package com.dalriza.record.mvvmviewmodel;

import android.app.Dialog;
import android.text.TextUtils;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.HomeOcrIdBean;
import com.dalriza.base.bean.RecordReBuildResultBean;
import com.dalriza.base.bean.RecordSearchPatientBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordAbnormalWarnMessageBean;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.mvvmmodel.RecordMainClassifyModel;
import com.dalriza.record.mvvmview.IRecordMainView;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordMainViewModel extends MvmBaseViewModel<IRecordMainView, RecordMainClassifyModel> implements IPagingModelListener {
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * Set once a first page has arrived; nothing in this class resets it.
     */
    public boolean isInit = false;
    /**
     * Keyword of the current search; onLoadMore adds it to each page request while it is
     * non-empty.
     */
    public String mkeyWord = "";
    /**
     * Image path held between fetchOssInfo and the credential result that uses it.
     */
    private String mIdCardPath = "";
    public Map<String, Object> params = new HashMap<>();

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordMainClassifyModel();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        // Before initModel there is no model, so the refresh is skipped.
        if (model == null) return;
        mCurrentPage = 1;
        hasNextPage = false;
        fetchDoctorPatients();
    }


    public void fetchEarlyWarningCount() {
        params.put("appType", "DOCTOR");
        // appType stays in the shared map, so later patient list requests are passed it as well.
        model.requestEarlyWarningCount((Map) params);
    }


    public void fetchDoctorPatients() {
        // Clearing the keyword makes onLoadMore after this call page the unfiltered list.
        mkeyWord = "";
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.requestMainDatas((Map) params);
    }

    public void rebuildPatientArchive(String patientUserId) {
        getPageView().startDialogLoading();
        // A local map is used so the shared params are untouched; the single id is wrapped in a
        // list.
        Map<String, Object> params = new HashMap<>();
        List<String> patientUserIdList = new ArrayList<>();
        patientUserIdList.add(patientUserId);
        params.put("doctorUserId", UserInfoUtil.getInstance().getDoctorId());
        params.put("patientUserIds", patientUserIdList);
        model.rebuildPatientArchive(params);
    }

    public void fetchQueryPatientDatas(String keyWord) {
        // The page resets to 1, so onLoadFinish treats the search result as a first page that
        // replaces the list.
        mCurrentPage = 1;
        mkeyWord = keyWord;
        model.cancel();
        // The search builds its own map, so the keyword never enters the shared params.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("keyWord", keyWord);
        model.requestFilter(params);
    }

    /**
     * 这是一个流程 -- 先获取后面的oos密钥，剩下的操作全在onLoadFinish中
     */
    public void fetchOssInfo(String imagePath) {
        getPageView().startDialogTextLoading("识别中");
        mIdCardPath = imagePath;
        model.fetchOssInfo();
    }

    /**
     * @param frontIdCardPath 身份证真实路径
     */
    public void uploadSocialCard(String frontIdCardPath) {
        getPageView().startDialogTextLoading("识别中");
        // The progress callback supplies no dialog; the text loading dialog opened above is the
        // only indicator.
        model.uploadSocialCard(new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return null;
            }
        }, frontIdCardPath);
    }

    public void ocrBarCord(String barCode) {
        // The HomeOcrIdBean result is stored in Constant.mPhysicalExamBean as well as handed to
        // the view.
        getPageView().startDialogLoading();
        model.ocrBarCode(barCode);
    }

    public void fetchPatientArchive(String patientUserId) {
        model.fetchPatientArchive(patientUserId);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; onLoadFinish sets the current page to the one the
        // server reports.
        int nextPage = mCurrentPage + 1;
        params.put("page", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(mPageSize));
        // A search pages with its keyword; the shared map carries none.
        Map<String, Object> pageParams = new HashMap<>(params);
        if (!TextUtils.isEmpty(mkeyWord)) {
            pageParams.put("keyWord", mkeyWord);
        }
        model.onLoadMore((Map) pageParams, "/doctor/transfer/record");
    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() == null) return;
        if (data instanceof RecordTransferMainClassifyBean) {
            RecordTransferMainClassifyBean classifyBean = ((RecordTransferMainClassifyBean) data);
            // Page and hasNextPage follow the server's reply; for example, page 2 of 5 leaves
            // hasNextPage true.
            mCurrentPage = classifyBean.getPage();
            hasNextPage = mCurrentPage < classifyBean.getTotalPage();
            // A first page, from a refresh or a search, replaces the list or shows the no-data
            // state; a later page only appends non-empty elements.
            if (mCurrentPage == 1) {
                isInit = true;
                if (DataUtil.idNotNull(classifyBean.getElements())) {
                    getPageView().showContent();
                    getPageView().onLoadingFinish(((RecordTransferMainClassifyBean) data));
                } else {
                    //空数据
                    getPageView().onLoadingNotData();
                }
            } else {
                getPageView().showContent();
                if (DataUtil.idNotNull(classifyBean.getElements())) {
                    getPageView().onLoadingFinish(((RecordTransferMainClassifyBean) data));
                }
            }
        } else if (data instanceof BaseOosUploadBean) {
            // Second step of ID card recognition: upload the stored image using the returned
            // credentials.
            model.uploadIdCardFile(((BaseOosUploadBean) data), mIdCardPath);
        } else if (data instanceof HomeOcrIdBean) {
            saveBarCodeExamParam(((HomeOcrIdBean) data));
            getPageView().onLoadingFinish(((HomeOcrIdBean) data));
        } else if (data instanceof RecordReBuildResultBean) {
            // A successful rebuild shows a toast and closes the loading dialog opened by
            // rebuildPatientArchive.
            ToastUtil.showToast("签约成功");
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish(((RecordReBuildResultBean) data));
        } else if (data instanceof RecordSearchPatientBean) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish(((RecordSearchPatientBean) data));
        } else if(data instanceof RecordAbnormalWarnMessageBean){
            getPageView().onLoadingFinish(((RecordAbnormalWarnMessageBean) data));
        }
    }

    private void saveBarCodeExamParam(HomeOcrIdBean data) {
        Constant.mPhysicalExamBean = data;
    }

    @Override
    public void onLoadFail(Object data) {
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            // A String failure is shown as a toast, and an ApiException whose message equals the
            // network-error text switches the view to its exception state. Any other failure only
            // closes the dialog.
            if (data instanceof String) {
                ToastUtil.showToast(((String) data));
            } else if (data instanceof ApiException && "网络异常".equals(((ApiException) data).getMessage())) {
                getPageView().onLoadingException();
            }
        }
    }
}
