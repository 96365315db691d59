/*
 * Binds the family-medical-history row: it sets the star and the title, and either the item's
 * select text or its hint. When the module value is an ArchivesFamily it builds a one-line summary
 * of it. The summary walks five groups of relatives in fixed order: father, mother, children,
 * brothers, other. Each group is written as its label and then its entries in parentheses, each
 * converted by DiseaseType.getTransferCN and joined with "、". A group appears only when
 * DataUtil.idNotNull accepts its list, groups are separated by ";", and a non-empty summary
 * replaces the select text.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.ArchivesFamily;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.DiseaseType;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingArchivesFamilyltemBean;

/**
 * 居民档案-家族病史
 */

public class RecordFilingArchivesFamilyProvider extends BaseItemProvider<BaseCustomViewModel> {
    public RecordFilingArchivesFamilyProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_archives_family;
    }

    @Override
    public void convert(final BaseViewHolder helper, final BaseCustomViewModel data) {
        // Any other model type leaves the row unchanged.
        if (data instanceof RecordFilingArchivesFamilyltemBean) {
            TextView textView = helper.findView(R.id.record_provider_tv_select);
            RecordFilingArchivesFamilyltemBean userltemBean = (RecordFilingArchivesFamilyltemBean) data;
            if (userltemBean.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(userltemBean.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, userltemBean.getTitle());
            }
            // Select text wins over the hint; the summary built below can overwrite this text.
            if (!TextUtils.isEmpty(userltemBean.getSelectText())) {
                textView.setText(userltemBean.getSelectText());

            } else {
                textView.setHint(userltemBean.getHintText());
            }
            if (data.getModuleValue() != null && data.getModuleValue() instanceof ArchivesFamily) {
                ArchivesFamily archivesFamily = (ArchivesFamily) data.getModuleValue();
                // Example: father [a, b], mother not accepted, child [c] gives "父亲(A、B);子女(C)",
                // where A, B and C are the getTransferCN results for a, b and c.
                StringBuffer stringBuffer = new StringBuffer();
                if (DataUtil.idNotNull(archivesFamily.getFather())) {
                    stringBuffer.append("父亲");
                    stringBuffer.append("(");
                    // Within a group "、" follows every entry except the last.
                    for (int i = 0; i < archivesFamily.getFather().size(); i++) {
                        if (i == archivesFamily.getFather().size() - 1) {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getFather().get(i)));
                        } else {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getFather().get(i)) + "、");
                        }

                    }
                    stringBuffer.append(")");
                }
                if (DataUtil.idNotNull(archivesFamily.getMother())) {
                    // A ";" goes before a group only when some earlier group was written, so the
                    // summary never starts with a separator.
                    if (DataUtil.idNotNull(archivesFamily.getFather())) {
                        stringBuffer.append(";");
                    }
                    stringBuffer.append("母亲");
                    stringBuffer.append("(");
                    for (int i = 0; i < archivesFamily.getMother().size(); i++) {
                        if (i == archivesFamily.getMother().size() - 1) {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getMother().get(i)));
                        } else {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getMother().get(i)) + "、");
                        }
                    }
                    stringBuffer.append(")");
                }
                if (DataUtil.idNotNull(archivesFamily.getChild())) {
                    // Checks the father and mother groups, the two that can come before children.
                    if (DataUtil.idNotNull(archivesFamily.getMother()) || DataUtil.idNotNull(archivesFamily.getFather())) {
                        stringBuffer.append(";");
                    }
                    stringBuffer.append("子女");
                    stringBuffer.append("(");
                    for (int i = 0; i < archivesFamily.getChild().size(); i++) {
                        if (i == archivesFamily.getChild().size() - 1) {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getChild().get(i)));
                        } else {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getChild().get(i)) + "、");
                        }
                    }
                    stringBuffer.append(")");
                }
                if (DataUtil.idNotNull(archivesFamily.getBrothers())) {
                    // Brothers need a separator when any of the three earlier groups was written.
                    if (DataUtil.idNotNull(archivesFamily.getMother()) || DataUtil.idNotNull(archivesFamily.getFather()) ||
                            DataUtil.idNotNull(archivesFamily.getChild())) {
                        stringBuffer.append(";");
                    }
                    stringBuffer.append("兄弟");
                    stringBuffer.append("(");
                    for (int i = 0; i < archivesFamily.getBrothers().size(); i++) {
                        if (i == archivesFamily.getBrothers().size() -1) {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getBrothers().get(i)));
                        } else {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getBrothers().get(i)) + "、");
                        }

                    }
                    stringBuffer.append(")");
                }

                if (DataUtil.idNotNull(archivesFamily.getOther())) {
                    // The "other" group comes last, so it checks all four groups before it.
                    if (DataUtil.idNotNull(archivesFamily.getMother()) || DataUtil.idNotNull(archivesFamily.getFather()) ||
                            DataUtil.idNotNull(archivesFamily.getChild()) || DataUtil.idNotNull(archivesFamily.getBrothers())) {
                        stringBuffer.append(";");
                    }
                    stringBuffer.append("其他");
                    stringBuffer.append("(");
                    for (int i = 0; i < archivesFamily.getOther().size(); i++) {
                        if (i == archivesFamily.getOther().size() - 1) {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getOther().get(i)));
                        } else {
                            stringBuffer.append(DiseaseType.getTransferCN(archivesFamily.getOther().get(i)) + "、");
                        }


                    }
                    stringBuffer.append(")");
                }

                String received = stringBuffer.toString();
                // When no group passes, the summary is empty and the select text or hint set above
                // stays in place.
                if (!TextUtils.isEmpty(received)) {
                    textView.setText(received);
                }
            }

        }
    }


    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_ARCHIVES_FAMILY;
    }
}
