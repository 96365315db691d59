/*
 * Runs the address book through its whole life against the server: the add form's checks in their
 * order, two saves, an edit, a default change from the list and a delete. After each change the
 * test reads the stored addresses back through addresses(), so it checks what the server kept and
 * not only what the screens show. The element indexes used below rely on the server's list keeping
 * the order in which the addresses were added.
 */
package com.dalriza.user;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.SwitchButton;
import com.dalriza.user.activity.UserAddressActivity;
import com.dalriza.user.activity.UserAddressAddActivity;
import com.dalriza.user.bean.UserAddressBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address book: add (with its checks), edit, make default, delete. */
public class AddressTest extends UserAppTest {

    /**
     * The form has five rows: name, phone, region, detail and the default switch. This waits until
     * all five exist as views, because type() addresses them by child index.
     */
    private static RecyclerView rows(UserAddressAddActivity form) {
        RecyclerView rows = form.findViewById(R.id.user_relative_rlv_swipe);
        waitFor("the form", () -> laidOut(rows).getChildCount() == 5);
        return rows;
    }

    private static void type(RecyclerView rows, int row, String text) {
        ((EditText) laidOut(rows).getChildAt(row).findViewById(R.id.base_provider_et_name)).setText(text);
    }

    /**
     * String.valueOf turns a missing toast into the text "null" instead of a null.
     */
    private static String save(UserAddressAddActivity form) {
        click(form, "保存");
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each call is a new server request, so a waitFor condition that uses it polls the server on
     * every pass.
     */
    private static UserAddressBean addresses() {
        return get("/patient/address", UserAddressBean.class);
    }

    @Test
    public void addressIsCheckedAddedEditedMadeDefaultAndDeleted() {
        signIn("13800000001");
        UserAddressActivity book = route("/user/addressBook");
        assertTrue(texts(book.getWindow().getDecorView()).contains("暂无收货地址"));

        click(book, "添加新地址");
        UserAddressAddActivity form = next();
        RecyclerView rows = rows(form);
        // a cleared field counts as empty
        type(rows, 0, "王");
        type(rows, 0, "");
        // The checks run in the order name, phone, region, detail, so each save reports the first
        // empty field; filling the fields one by one walks through the messages in that order.
        assertEquals("请输入您的姓名", save(form));
        type(rows, 0, "王建国");
        assertEquals("请输入您的电话", save(form));
        type(rows, 1, "13800000001");
        assertEquals("请输入地区", save(form));
        // Confirming the region dialog without changing it keeps its preset choice, which the row
        // then shows joined with 、.
        laidOut(rows).getChildAt(2).performClick();
        click(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(texts(laidOut(rows).getChildAt(2)).contains("北京市、北京市、东城区"));
        type(rows, 3, "和平里");
        type(rows, 3, "");
        assertEquals("请输入详细地址", save(form));
        type(rows, 3, "和平里街道1号");
        save(form);
        waitFor("the address", form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // back in the book (it reloads on return)
        pullDown(book.findViewById(R.id.user_relative_srl_swipe));
        RecyclerView list = book.findViewById(R.id.user_relative_rlv_swipe);
        waitFor("the address", () -> texts(laidOut(list)).contains("王建国"));
        // The list shows the region and the detail joined with no separator, unlike the form's
        // region row.
        assertTrue(texts(list).contains("北京市北京市东城区和平里街道1号"));
        // The first address saved is the default even though its switch was never turned on.
        assertTrue(addresses().getElements().get(0).isDefault());

        // a second one, set as the default on its form
        click(book, "添加新地址");
        UserAddressAddActivity second = next();
        RecyclerView secondRows = rows(second);
        type(secondRows, 0, "李秀英");
        type(secondRows, 1, "13800000002");
        laidOut(secondRows).getChildAt(2).performClick();
        click(ShadowDialog.getLatestDialog(), "确定");
        type(secondRows, 3, "月坛街道2号");
        ((SwitchButton) laidOut(secondRows).getChildAt(4).findViewById(R.id.base_provider_sb)).performClick();
        save(second);
        waitFor("the second address", second::isFinishing);
        UserAddressBean two = addresses();
        assertEquals(2, two.getElements().size());
        // Saving the second address with its switch on moves the default to it and clears the
        // first.
        assertFalse(two.getElements().get(0).isDefault());
        assertTrue(two.getElements().get(1).isDefault());

        // editing keeps the default switch as stored
        pullDown(book.findViewById(R.id.user_relative_srl_swipe));
        waitFor("both", () -> texts(laidOut(list)).contains("李秀英"));
        laidOut(list).getChildAt(1).findViewById(R.id.user_address_tv_edit).performClick();
        UserAddressAddActivity edit = next();
        RecyclerView editRows = rows(edit);
        assertTrue(texts(edit.getWindow().getDecorView()).contains("修改收货地址"));
        assertTrue(((SwitchButton) laidOut(editRows).getChildAt(4).findViewById(R.id.base_provider_sb)).isChecked());
        type(editRows, 3, "月坛街道8号");
        assertEquals("编辑成功", waitSaved(edit));
        assertEquals("月坛街道8号", addresses().getElements().get(1).getDetail());
        assertTrue(addresses().getElements().get(1).isDefault());

        // the first one made default from the list, then deleted
        pullDown(book.findViewById(R.id.user_relative_srl_swipe));
        waitFor("the edit", () -> texts(laidOut(list)).toString().contains("月坛街道8号"));
        // Tapping a row's default mark changes the server's default directly, with no form, and
        // takes the default from the other address.
        laidOut(list).getChildAt(0).findViewById(R.id.user_address_iv_default).performClick();
        waitFor("the default", () -> addresses().getElements().get(0).isDefault());
        assertFalse(addresses().getElements().get(1).isDefault());
        laidOut(list).getChildAt(0).findViewById(R.id.user_address_iv_delete).performClick();
        click(dialogShowing("确定要删除该地址吗？"), "确定");
        waitFor("the deletion", () -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, addresses().getElements().size());
        assertEquals("李秀英", addresses().getElements().get(0).getName());
    }

    /**
     * Waits for the form to finish before reading the toast, so the text returned is the one left
     * after the edit was saved.
     */
    private static String waitSaved(UserAddressAddActivity form) {
        click(form, "保存修改");
        waitFor("the save", form::isFinishing);
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
