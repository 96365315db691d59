/*
 * Binds a one-line text-entry row in the build-archive form and copies what the user types into
 * the shared BuildArchiveBean.INSTANCE. Each bind first detaches the watcher stored in the
 * EditText's tag by the previous bind, then restores or changes the input type and attaches a new
 * watcher for the current bean. The watcher chooses a setter by the bean's left title. The tags on
 * the EditText carry this state across view recycling.
 */
package com.dalriza.record.adapter.provider;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.BuildArchiveBean;
import com.dalriza.record.bean.RecordBuildArchiveInfoBean;

public class RecordBuildArchiveEditProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_build_archive_base_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof RecordBuildArchiveInfoBean) {
            RecordBuildArchiveInfoBean bean = (RecordBuildArchiveInfoBean) data;
            if (bean.isNeed()) {
                viewHolder.setVisible(R.id.record_provider_tv_needFlag, true);
            } else {
                viewHolder.setGone(R.id.record_provider_tv_needFlag, true);
            }

            if (!TextUtils.isEmpty(bean.getItemLeftTitle())) {
                viewHolder.setText(R.id.record_provider_tv_itemName, bean.getItemLeftTitle());
            }

            // The previous bind's watcher is kept in the tag keyed by this id. Removing it first
            // stops typing in a recycled row from still writing through an earlier bean's title.
            EditText itemEditText = viewHolder.getView(R.id.record_provider_et_itemContent);
            Object oldWatcher = itemEditText.getTag(R.id.record_provider_et_itemContent);
            if (oldWatcher instanceof TextWatcher) {
                itemEditText.removeTextChangedListener((TextWatcher) oldWatcher);
                itemEditText.setTag(R.id.record_provider_et_itemContent, null);
            }

            if (!TextUtils.isEmpty(bean.getItemRightHint())) {
                EditText editText = viewHolder.getView(R.id.record_provider_et_itemContent);
                // The tag keyed by the title id caches the input type the layout first had. A row
                // that was switched to phone input can then be reset when it is reused for a
                // different hint.
                Object layoutInputType = editText.getTag(R.id.record_provider_tv_itemName);
                if (layoutInputType == null) {
                    layoutInputType = editText.getInputType();
                    editText.setTag(R.id.record_provider_tv_itemName, layoutInputType);
                }
                // Phone input is chosen only for this exact hint string. Any other non-empty hint
                // gets back the cached layout input type.
                if (bean.getItemRightHint().equals("请输入联系电话")){
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                } else {
                    editText.setInputType((Integer) layoutInputType);
                }
                editText.setHint(bean.getItemRightHint());
                // A watcher is attached only when the hint is non-empty, so a row without a hint
                // does not feed BuildArchiveBean.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The length test uses the untrimmed text while the stored value is
                        // trimmed. Typing "  " therefore passes the test and stores "". Titles
                        // that match none of the three strings are ignored.
                        if (s.toString().length() > 0){
                            if (((RecordBuildArchiveInfoBean) data).getItemLeftTitle().equals("名字")){
                                BuildArchiveBean.INSTANCE.setName(s.toString().trim());
                            }else if (((RecordBuildArchiveInfoBean) data).getItemLeftTitle().equals("身份证号")){
                                BuildArchiveBean.INSTANCE.setIdCard(s.toString().trim());
                            }else if (((RecordBuildArchiveInfoBean) data).getItemLeftTitle().equals("联系电话")){
                                BuildArchiveBean.INSTANCE.setPhone(s.toString().trim());
                            };
                        }else {
                            // An emptied field clears the matching BuildArchiveBean field to ""
                            // instead of leaving the last value.
                            if (((RecordBuildArchiveInfoBean) data).getItemLeftTitle().equals("名字")){
                                BuildArchiveBean.INSTANCE.setName("");
                            }else if (((RecordBuildArchiveInfoBean) data).getItemLeftTitle().equals("身份证号")){
                                BuildArchiveBean.INSTANCE.setIdCard("");
                            }else if (((RecordBuildArchiveInfoBean) data).getItemLeftTitle().equals("联系电话")){
                                BuildArchiveBean.INSTANCE.setPhone("");
                            }
                        }
                    }
                };
                // The watcher is added and then stored in the tag, so the next bind of this view
                // can find and remove it.
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.record_provider_et_itemContent, watcher);
            }
        }
    }


}
