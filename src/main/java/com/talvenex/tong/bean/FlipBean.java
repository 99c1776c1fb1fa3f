/*
 * Turns a list of NewsBean into MulFlipItemBean wrappers in the same order, setting each bean's
 * view type on the way. The type rule depends on the list size.
 */
package com.talvenex.tong.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlipBean implements Serializable {
    private List<NewsBean> newsBean;
    private List<MulFlipItemBean> flipItemBeans;

    /**
     * Mutates the given beans through setViewType, and a null list throws NullPointerException at
     * size(). The base type is 1, or 2 when isMulImage is true.
     */
    public FlipBean(List<NewsBean> newsBean) {
        this.newsBean = newsBean;

        flipItemBeans = new ArrayList<>();

        // 扁平化
        if (this.newsBean.size() == 4) {
            // Sizes other than three use only the 1-or-2 rule, whether the size is four here or
            // any size in the final branch.
            for (NewsBean bean: newsBean) {
                int type = 1;
                if (bean.isMulImage()) {
                    type = 2;
                }
                bean.setViewType(type);
                MulFlipItemBean mulFlipItemBean = new MulFlipItemBean(bean);
                flipItemBeans.add(mulFlipItemBean);
            }
        } else if(this.newsBean.size() == 3) {
            for (NewsBean bean: newsBean) {
                int type = 1;
                if (bean.isMulImage()) {
                    type = 2;
                }

                // Only the first item of a three-item list gets this override, which ignores
                // isMulImage. A topic of "abcde" (length 5, odd) gives 3, while "abcd" (length 4),
                // an empty topic or a null topic gives 4.
                if (flipItemBeans.isEmpty()) {
                    if (!TextUtils.isEmpty(bean.getsYS_TOPIC()) && bean.getsYS_TOPIC().length() % 2 != 0) {
                        type = 3;
                    } else  {
                        type = 4;

                    }
                }

                bean.setViewType(type);
                MulFlipItemBean mulFlipItemBean = new MulFlipItemBean(bean);
                flipItemBeans.add(mulFlipItemBean);
            }
        } else {
            for (NewsBean bean: newsBean) {
                int type = 1;
                if (bean.isMulImage()) {
                    type = 2;
                }
                bean.setViewType(type);
                MulFlipItemBean mulFlipItemBean = new MulFlipItemBean(bean);
                flipItemBeans.add(mulFlipItemBean);
            }
        }
    }

    public List<MulFlipItemBean> getFlipItemBeans() {
        return flipItemBeans;
    }

    public List<NewsBean> getNewsBean() {
        return newsBean;
    }

    public void setFlipItemBeans(List<MulFlipItemBean> flipItemBeans) {
        this.flipItemBeans = flipItemBeans;
    }

    /**
     * Replaces the list without rebuilding flipItemBeans, so the two lists can go out of step.
     */
    public void setNewsBean(List<NewsBean> newsBean) {
        this.newsBean = newsBean;
    }
}
