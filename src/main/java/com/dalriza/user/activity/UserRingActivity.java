/*
 * Lists music bells page by page, marks as selected the one whose id matches the name saved under
 * user_music_bell_name, and downloads a chosen track into the app's external music folder.
 * initView sets up the toolbar, refresh layout and list, registers an empty-state view on the
 * refresh layout, then initialises the view model and loads the first page. Page results arrive in
 * onLoadingFinish, which replaces the list for page one and appends for later pages, then enables
 * load-more according to hasNextPage. A download needs storage permission; if permission is
 * missing, the chosen track is remembered and the download is retried from the permission
 * callback. Leaving the screen releases SpeakServiceUtil.
 */
package com.dalriza.user.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.SpeakServiceUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserMusicBellAdapter;
import com.dalriza.user.bean.UserRingBellBean;
import com.dalriza.user.databinding.UserActivityRingBinding;
import com.dalriza.user.mvvmview.IUserRingBellView;
import com.dalriza.user.mvvmviewmodel.UserRingBellViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/user/ring")
public class UserRingActivity extends MvvmBaseActivity<UserActivityRingBinding,
        UserRingBellViewModel>
        implements IUserRingBellView {

    /**
     * Identifies this activity's storage-permission request so onRequestPermissionsResult can tell
     * it apart.
     */
    private static final int REQUEST_PERMISSION_CODE = 291;
    /**
     * URL and id of the last track the user asked to download, kept so the download can be retried
     * after the permission dialog.
     */
    private String mDownloadMusicUrl;
    private String mDownloadMusicId;
    private UserMusicBellAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        // The base setup runs first; dark status-bar text and dark navigation icons are then
        // applied on top of it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserRingBellViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserRingBellViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_ring;
    }

    @Override
    protected void initView() {
        initWidget();
        setLoadSir(viewDataBinding.userSrlSwipe,R.mipmap.base_empty_person_document
                    ,"暂时没有播放音乐");
        viewModel.initModel();
        viewModel.tryToRefresh();
    }

    private void initWidget(){
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initToolbar(){
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initRecyclerView(){
        mAdapter = new UserMusicBellAdapter(new UserMusicBellAdapter.MusicDownListener() {
            @Override
            public void downMusic(UserRingBellBean.Element element) {

                mDownloadMusicUrl = element.getUrl();
                mDownloadMusicId = element.getId();
                // Downloads at once only if write permission is held and getExternalFilesDir
                // returns a folder; that method returns null when shared storage is unavailable.
                if(ContextCompat.checkSelfPermission(UserRingActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                        && getExternalFilesDir(Environment.DIRECTORY_MUSIC) != null){
                    // The file is named after the track id, so id 42 is saved as 42.mp3 in the
                    // app's music folder.
                    viewModel.downLoadMusic(element.getUrl(),element.getId()+".mp3",
                            getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
                }else{
                    // Asks for both read and write storage access; the answer comes back to
                    // onRequestPermissionsResult with code 291.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},REQUEST_PERMISSION_CODE);

                }
            }
        });

        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRlvSwipe.addItemDecoration(new LineDividerItemDecoration
                (this, LinearLayoutManager.VERTICAL,true));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state rather than grantResults, and also needs the music
        // folder. Any other request code, a refusal or a missing folder shows the toast.
        if(requestCode == REQUEST_PERMISSION_CODE &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                && getExternalFilesDir(Environment.DIRECTORY_MUSIC) != null){
            viewModel.downLoadMusic(mDownloadMusicUrl,mDownloadMusicId+".mp3",
                    getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        }else{
            ToastUtil.showToast("请允许授权");
        }

    }

    private void initRefreshLayout(){
        viewDataBinding.userSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userSrlSwipe.setHeaderHeight(60);
        viewDataBinding.userSrlSwipe.setFooterHeight(50);
        // Starts disabled; onLoadingFinish turns it on whenever the view model reports another
        // page.
        viewDataBinding.userSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page one; the header closes after 2500 ms at the latest.
                viewDataBinding.userSrlSwipe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });

        viewDataBinding.userSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the footer after 2500 ms at most and asks the view model for the next
                // page.
                viewDataBinding.userSrlSwipe.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    @Override
    protected void onClickRetryButton() {
        if(viewModel!=null){
            viewModel.tryToRefresh();
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {

        if (customViewModel instanceof UserRingBellBean) {
            // Saved bell name, read through MMKV's SharedPreferences-style getString; it is
            // compared with each element id.
            String musicBellName = MmkvHelper.getInstance().getMmkv()
                    .getString("user_music_bell_name","");
            // Page one replaces the adapter's rows; later pages append to them.
            if ( viewModel.mCurrentPage==1) {
                // On page one the rows are replaced only when DataUtil.idNotNull accepts the
                // element list; otherwise the previous rows stay.
                if(DataUtil.idNotNull(((UserRingBellBean) customViewModel).getElements())) {
                    if(!TextUtils.isEmpty(musicBellName)){
                        for(UserRingBellBean.Element element:((UserRingBellBean) customViewModel).getElements()){
                            // Only matching elements are marked selected; the rest keep whatever
                            // select state they arrived with.
                            if(element.getId().equals(musicBellName)){
                                element.setSelect(true);
                            }
                        }
                    }
                    mAdapter.setNewData(((UserRingBellBean) customViewModel).getElements());
                }
            }else{
                if(!TextUtils.isEmpty(musicBellName)){
                    for(UserRingBellBean.Element element:((UserRingBellBean) customViewModel).getElements()){
                        if(element.getId().equals(musicBellName)){
                            element.setSelect(true);
                        }
                    }
                }
                mAdapter.addData(((UserRingBellBean) customViewModel).getElements());
            }

            // Runs for every page, so load-more turns off once hasNextPage is false.
            viewDataBinding.userSrlSwipe.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        //无更多
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases SpeakServiceUtil's shared instance after the base teardown.
        SpeakServiceUtil.getInstance().release();
    }
}
