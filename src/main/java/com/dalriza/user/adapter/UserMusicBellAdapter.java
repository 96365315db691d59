/*
 * Lists ring-bell sounds, each row with a use button, a play toggle and a tappable info area. Each
 * row's Element carries select and play flags. Click handlers flip the flag on the clicked row,
 * clear it on every other row in getData, then call notifyDataSetChanged so convert redraws all
 * rows from those flags. Choosing a bell either asks the MusicDownListener to download it or
 * stores its id in MMKV, and playback goes through the SpeakServiceUtil singleton.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.SpeakServiceUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserRingBellBean;
import com.zhouyou.http.utils.NetworkUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserMusicBellAdapter extends BaseQuickAdapter<UserRingBellBean.Element, BaseViewHolder> {
    /**
     * Receives bells chosen for use that AppUtils.isBellExist reports as absent.
     */
    private final MusicDownListener mListener;

    public UserMusicBellAdapter(MusicDownListener listener) {
        super(R.layout.user_adapter_item_bell);
        mListener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, UserRingBellBean.Element viewModel) {
        // The click loops below match rows against this bind-time position; each
        // notifyDataSetChanged rebinds the rows and captures the position again.
        int pos = viewHolder.getLayoutPosition();
        viewHolder.getView(R.id.user_tv_using).setSelected(viewModel.isSelect());
        if (viewModel.isSelect()) {
            viewHolder.setText(R.id.user_tv_using, "已使用");
        } else {
            viewHolder.setText(R.id.user_tv_using, "使用");
        }
        viewHolder.getView(R.id.user_iv_switchMusic).setSelected(viewModel.isPlay());
        if (!TextUtils.isEmpty(viewModel.getName())) {
            viewHolder.setText(R.id.user_tv_musicName, viewModel.getName());
        }
        if (!TextUtils.isEmpty(viewModel.getTimeLength())) {
            // The time length is read as whole seconds: "125" gives 2 minutes and 5 seconds, shown
            // as "2:05" because seconds under 10 get a leading zero. A non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            int minutes = (int) (Long.parseLong(viewModel.getTimeLength()) / 60);
            int second = (int) (Long.parseLong(viewModel.getTimeLength()) - minutes * 60);
            String s = second < 10 ? "0" + second : second + "";
            viewHolder.setText(R.id.user_tv_musicTime, minutes + ":" + s);
        }
        viewHolder.getView(R.id.user_tv_using).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bell already in use does nothing, so no download or store is
                // repeated.
                if (viewModel.isSelect()) return;
                List<UserRingBellBean.Element> data = getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == pos) {
                        viewModel.setSelect(!viewModel.isSelect());
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                // An absent bell is handed to the listener for download. A present one has its id
                // saved under the key user_music_bell_name, and a toast is shown.
                if (!AppUtils.isBellExist(viewModel.getId())) {
                    mListener.downMusic(viewModel);
                } else {
                    MmkvHelper.getInstance().getMmkv().encode("user_music_bell_name", viewModel.getId());
                    ToastUtil.showToast("铃声设置成功");
                }
                notifyDataSetChanged();
            }
        });
        viewHolder.getView(R.id.user_iv_switchMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<UserRingBellBean.Element> data = getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == pos) {
                        viewModel.setPlay(!viewModel.isPlay());
                    } else {
                        data.get(i).setPlay(false);
                    }
                }
                if (!TextUtils.isEmpty(viewModel.getUrl()) && viewModel.isPlay()) {
                    // Without a network the play flag is reverted, any playback is stopped and the
                    // list is redrawn before returning, so no stream is started.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        ToastUtil.showToast("请检查网络是否连接");
                        viewModel.setPlay(false);
                        SpeakServiceUtil.getInstance().stop();
                        notifyDataSetChanged();
                        return;
                    }
                    SpeakServiceUtil.getInstance().playHttpMusic(viewModel.getUrl(), new SpeakServiceUtil.MusicStateListener() {
                        @Override
                        public void stop() {
                            // When playback stops, the flag is flipped back and only this row is
                            // redrawn, at the holder's current position.
                            viewModel.setPlay(!viewModel.isPlay());
                            notifyItemChanged(viewHolder.getLayoutPosition());
                        }
                    });
                } else {
                    // Reached when the row was toggled off or has no url. Stopping also ends a
                    // sound started from another row, whose flag the loop already cleared.
                    SpeakServiceUtil.getInstance().stop();
                }
                notifyDataSetChanged();
            }
        });

        viewHolder.getView(R.id.user_ll_musicInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<UserRingBellBean.Element> data = getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == pos) {
                        viewModel.setPlay(!viewModel.isPlay());
                    } else {
                        data.get(i).setPlay(false);
                    }
                }
                // Same toggle as the play button, but with no network check before streaming.
                if (!TextUtils.isEmpty(viewModel.getUrl()) && viewModel.isPlay()) {
                    SpeakServiceUtil.getInstance().playHttpMusic(viewModel.getUrl(), new SpeakServiceUtil.MusicStateListener() {
                        @Override
                        public void stop() {
                            viewModel.setPlay(!viewModel.isPlay());
                            notifyItemChanged(viewHolder.getLayoutPosition());
                        }
                    });
                } else {
                    SpeakServiceUtil.getInstance().stop();
                }
                notifyDataSetChanged();

            }
        });

    }

    public interface MusicDownListener {
        void downMusic(UserRingBellBean.Element ring);
    }
}
