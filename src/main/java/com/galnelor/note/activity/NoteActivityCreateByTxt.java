/*
 * initView wires the toolbar's back button, a character counter, the picture grid and the save
 * button. For an edit, it then fills the fields from the note before it draws the counters and
 * initializes the view model. mPictures is shared by the adapter, the delete handler, the upload
 * result and saveNote, and each change to it goes through refreshPictures so the grid and the
 * count stay in step. A photo pick runs through onActivityResult, PhotoUtils and onPhotoResult to
 * the view model. The view model's upload, create and edit results all come back through
 * onLoadingFinish.
 */
package com.galnelor.note.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PhotoUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.galnelor.note.R;
import com.galnelor.note.adapter.NoteAddPictureAdapter;
import com.galnelor.note.bean.NoteAddPictureBean;
import com.galnelor.note.bean.NoteCreateReusltBean;
import com.galnelor.note.bean.NoteEditReusltBean;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.bean.UploadResultBean;
import com.galnelor.note.databinding.NoteActivityAddTxtBinding;
import com.galnelor.note.mvvmview.INoteAddView;
import com.galnelor.note.mvvmviewmodel.NoteAddViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建/编辑文字笔记: a title, the text and up to nine pictures. The extra noteId "-1" starts a new
 * note; any other noteId edits the note that editData holds as JSON. A picture picked from the
 * gallery is uploaded under the NOTE upload policy first; the note is saved with the pictures'
 * addresses.
 */
public class NoteActivityCreateByTxt extends MvvmBaseActivity<NoteActivityAddTxtBinding, NoteAddViewModel>
        implements INoteAddView {

    /**
     * The cap is checked before the gallery opens, and the picture count shows it as, for example,
     * "3/9".
     */
    private static final int MAX_PICTURES = 9;
    /**
     * In this class the value is used only as the counter's denominator, for example "12/500".
     */
    private static final int MAX_CONTENT = 500;

    private String noteId;
    private final List<NoteAddPictureBean> mPictures = new ArrayList<>();
    private NoteAddPictureAdapter mAdapter;
    private PhotoUtils mPhotoUtils;

    @Override
    protected NoteAddViewModel getViewModel() {
        return ViewModelProviders.of(this).get(NoteAddViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.note_activity_add_txt;
    }

    @Override
    protected void initView() {
        // The extra is null when absent, and isNewNote treats null the same as "-1".
        noteId = getIntent().getStringExtra("noteId");
        viewDataBinding.toobar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                hideSoftKeyboard(NoteActivityCreateByTxt.this);
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
        // The watcher is attached before an edit's text is set, so loading that text also updates
        // the counter.
        viewDataBinding.noteAddEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewDataBinding.noteAddTvHintLimit.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
        initPictures();
        viewDataBinding.noteAddTvCreateNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNote();
            }
        });

        // A new note shows the current time, and an edit replaces it with the note's stored
        // creation time.
        long createTime = System.currentTimeMillis();
        if (!isNewNote()) {
            viewDataBinding.toobar.setTitle("编辑笔记");
            // An edit expects the editData extra to hold the note as JSON.
            NotePersonalBean.ElementBean note = JsonUtils.deserialize(getIntent().getStringExtra("editData"),
                    NotePersonalBean.ElementBean.class);
            viewDataBinding.noteAddEtNoteTitle.editText.setText(note.getTitle());
            viewDataBinding.noteAddEtContent.setText(note.getContent());
            if (!TextUtils.isEmpty(note.getCreateTime())) {
                // The creation time is kept as a string of milliseconds, so a non-numeric value
                // would make parseLong throw.
                createTime = Long.parseLong(note.getCreateTime());
            }
            // Pictures from an existing note get only their http address and no local file path.
            for (String url : note.getImageUrl()) {
                NoteAddPictureBean picture = new NoteAddPictureBean();
                picture.setHttpPath(url);
                mPictures.add(picture);
            }
        }
        viewDataBinding.noteAddTvCreateTime.setText(DynamicTimeFormat.ConverToDate(createTime, "yyyy年MM月dd日 HH:mm"));
        // A new note never fires the watcher, so the counter is set once here and shows "0/500".
        viewDataBinding.noteAddTvHintLimit.setText(viewDataBinding.noteAddEtContent.length() + "/" + MAX_CONTENT);
        // Pictures loaded from the edit data appear only after this notify.
        refreshPictures();
        viewModel.initModel();
    }

    private boolean isNewNote() {
        // An empty noteId or "-1" means a new note, and any other value means an edit.
        return TextUtils.isEmpty(noteId) || "-1".equals(noteId);
    }

    private void initPictures() {
        mAdapter = new NoteAddPictureAdapter(mPictures);
        // The grid shows four pictures per row.
        viewDataBinding.noteAddRlvPictrues.setLayoutManager(new GridLayoutManager(this, 4));
        viewDataBinding.noteAddRlvPictrues.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.note_item_iv_delete) {
                    // The picture is removed by its row position, and refreshPictures then redraws
                    // the grid and the count.
                    mPictures.remove(position);
                    refreshPictures();
                }
            }
        });
        mPhotoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri, int source) {
                // If the uri cannot be resolved to a file path, the pick is dropped without any
                // message.
                String path = FileUtil.getFilePathByUri(NoteActivityCreateByTxt.this, uri);
                if (!TextUtils.isEmpty(path)) {
                    // The upload policy comes first; its answer starts the upload (NoteAddViewModel).
                    viewModel.fetchOssInfo(path);
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        }, PhotoUtils.REQUEST_ALBUM);
        viewDataBinding.noteAddLlHintUpPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPictures.size() >= MAX_PICTURES) {
                    ToastUtil.showToast("最多添加" + MAX_PICTURES + "张图片");
                } else {
                    // Only the album source is used. The result comes back through
                    // onActivityResult.
                    mPhotoUtils.selectPicture(NoteActivityCreateByTxt.this);
                }
            }
        });
    }

    private void refreshPictures() {
        mAdapter.notifyDataSetChanged();
        viewDataBinding.noteAddTvPictureCount.setText(mPictures.size() + "/" + MAX_PICTURES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoUtils.REQUEST_ALBUM) {
            // Only the album request reaches PhotoUtils, which then calls onPhotoResult or
            // onPhotoCancel.
            mPhotoUtils.onActivityResult(this, requestCode, resultCode, data, (Uri) null);
        }
    }

    private void saveNote() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is refused.
        String title = viewDataBinding.noteAddEtNoteTitle.editText.getText().toString().trim();
        String content = viewDataBinding.noteAddEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入笔记标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入笔记内容");
            return;
        }
        // The addresses are sent in grid order. Pictures loaded from the note and pictures
        // uploaded here both contribute their http path.
        List<String> imageUrl = new ArrayList<>();
        for (NoteAddPictureBean picture : mPictures) {
            imageUrl.add(picture.getHttpPath());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("imageUrl", imageUrl);
        if (isNewNote()) {
            viewModel.createNote(params);
        } else {
            // Only an edit sends noteId, and it is the same id that isNewNote checked.
            params.put("noteId", noteId);
            viewModel.editNote(params);
        }
    }

    @Override
    public void onLoadingFinish(final BaseCustomViewModel models) {
        // The upload result arrives on the OSS client's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each upload result adds exactly one picture with both its local path and its
                // http path.
                if (models instanceof UploadResultBean) {
                    NoteAddPictureBean picture = new NoteAddPictureBean();
                    picture.setFilePath(((UploadResultBean) models).getLocalPath());
                    picture.setHttpPath(((UploadResultBean) models).getHttpPath());
                    mPictures.add(picture);
                    refreshPictures();
                } else if (models instanceof NoteCreateReusltBean || models instanceof NoteEditReusltBean) {
                    hideSoftKeyboard(NoteActivityCreateByTxt.this);
                    finish();
                }
            }
        });
    }

    /**
     * This screen has no load pages: a failure is told in a toast. The upload policy's failure comes
     * as its ApiException in JSON, the others as plain text.
     */
    @Override
    public void showFailure(String errMsg) {
        // For example, a message that starts with "{" is read as an ApiException and only its
        // message is shown, while plain text is shown unchanged.
        if (errMsg != null && errMsg.startsWith("{")) {
            errMsg = JsonUtils.deserialize(errMsg, ApiException.class).getMessage();
        }
        ToastUtil.showToast(errMsg);
    }

    /**
     * This screen has no retry or paging, so these three callbacks do nothing.
     */
    @Override
    protected void onClickRetryButton() {
    }

    @Override
    public void onLoadMoreFailure(String errMsg) {
    }

    @Override
    public void onLoadMoreEmpty() {
    }
}
