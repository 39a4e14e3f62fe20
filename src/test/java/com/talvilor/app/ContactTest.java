/*
 * Exercises the contact features end to end. One or two logged-in users search, send and accept
 * requests, and the contact tab's list, index bar, detail screen and remark editor are checked
 * against both the UI and the stub API. contacts switches MainActivity to its second tab and
 * returns the fragment. rows and row read that fragment's RecyclerView, by adapter data and by
 * laid-out position. search drives FriendsAddActivity's field the way a keyboard would, then
 * drains the main looper so the lookup runs before the test reads the screen.
 */
package com.talvilor.app;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvilor.app.view.activity.contact.ContactDetailActivity;
import com.talvilor.app.view.activity.contact.FriendsAddActivity;
import com.talvilor.app.view.activity.contact.FriendsNewActivity;
import com.talvilor.app.view.activity.order.ApplyForTradeActivity;
import com.talvilor.app.view.activity.order.ToBeShipActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.user.ModifyUserInfoActivity;
import com.talvilor.app.view.fragment.ContactFragment;
import com.talvilor.app.widget.indexbar.IndexBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18-J21: contact list with its index bar, adding a contact, accepting a request, contact detail and remark. */
public class ContactTest extends AppTestBase {

    /**
     * A sends the request and B accepts it; B is also the number that gets searched.
     */
    private static final String A = "13800000001", B = "13800000002";

    /** J19 and J20, then J18 on both sides: A finds B and asks, B accepts under 新的朋友, each then lists the other. */
    @Test
    public void addAcceptAndList() throws Exception {
        user(A);
        // B gets the nick 李四, so search results and A's list show a nickname; A keeps none and is
        // listed by phone number.
        call("api/userBase/setNick", "{\"userId\":" + user(B) + ",\"nick\":\"李四\"}");

        MainActivity main = login(A, PWD);
        View view = contacts(main).getView();
        // The header turning visible is taken as the fragment having loaded before the empty list
        // is counted.
        waitFor(() -> view.findViewById(R.id.rl_add_friend).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(view).getData().size());
        click(view.findViewById(R.id.lyt_friend_add));
        FriendsAddActivity add = next(FriendsAddActivity.class);

        search(add, "1380000");
        // 1380000 has only seven digits, so it fails the phone-number check.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        search(add, A);
        waitFor(() -> add.findViewById(R.id.rlt_friend).isShown());
        // Searching one's own number shows the result row but hides the 添加 button.
        assertEquals(View.GONE, add.findViewById(R.id.tv_add).getVisibility());
        search(add, "13900000009");
        // An unregistered number shows the empty state and hides the result row.
        waitFor(() -> add.findViewById(R.id.lyt_empty).isShown());
        assertEquals(View.GONE, add.findViewById(R.id.rlt_friend).getVisibility());
        search(add, B);
        waitFor(() -> add.findViewById(R.id.rlt_friend).isShown());
        assertEquals("李四", text(add, R.id.tvFriend));
        assertEquals("添加", text(add, R.id.tv_add));
        click(add.findViewById(R.id.tv_add));
        // Tapping 添加 finishes the search screen with RESULT_OK.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        MainActivity mainB = login(B, PWD);
        View viewB = contacts(mainB).getView();
        waitFor(() -> viewB.findViewById(R.id.rl_add_friend).getVisibility() == View.VISIBLE);
        click(viewB.findViewById(R.id.lyt_friend_new));
        FriendsNewActivity fresh = next(FriendsNewActivity.class);
        RecyclerView requests = (RecyclerView) fresh.findViewById(R.id.rlv_friend_new);
        // Waits for the request row and its button, because the list fills after a fetch.
        waitFor(() -> requests.getChildCount() == 1 && fresh.findViewById(R.id.tv_add) != null);
        assertEquals(A, text(requests.getChildAt(0), R.id.tv_recommend_name));
        click(requests.getChildAt(0).findViewById(R.id.tv_add));
        waitFor(fresh::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fresh).getResultCode());
        // Returning to MainActivity must reload B's contacts; row is polled too, since a position
        // can be in the adapter before it is laid out.
        backTo(mainB);
        waitFor(() -> rows(viewB).getData().size() == 1 && row(viewB, 0) != null);
        assertEquals(A, text(row(viewB, 0), R.id.tv_recommend_name));

        MainActivity again = login(A, PWD);
        View viewA = contacts(again).getView();
        waitFor(() -> rows(viewA).getData().size() == 1 && row(viewA, 0) != null);
        // A sees B by nickname, with the phone number shown separately.
        assertEquals("李四", text(row(viewA, 0), R.id.tvFriend));
        assertEquals(B, text(row(viewA, 0), R.id.tv_recommend_name));
        click(viewA.findViewById(R.id.lyt_friend_add));
        FriendsAddActivity added = next(FriendsAddActivity.class);
        search(added, B);
        waitFor(() -> added.findViewById(R.id.rlt_friend).isShown());
        // A number already in the contact list shows 已添加 in search.
        assertEquals("已添加", text(added, R.id.tv_add));
    }

    /** J18 index bar, then J21: detail, remark (empty refused, saved and shown), 开始交易 and 生意往来 with the partner. */
    @Test
    public void indexBarDetailAndRemark() throws Exception {
        int idA = user(A);
        // Eight partners with Latin and Chinese nicknames, so the sorted list has more than one
        // index section.
        String[] nicks = {"Anna", "张三", "Amy", "李四", "Alex", "张伟", "李明", "赵六"};
        int idB = 0;
        for (int i = 0; i < nicks.length; i++) {
            // Phone numbers are 1390000000 followed by the index, so the i == 3 user, 李四, is
            // 13900000003.
            int id = user("1390000000" + i);
            call("api/userBase/setNick", "{\"userId\":" + id + ",\"nick\":\"" + nicks[i] + "\"}");
            partners(idA, id);
            // Only 李四 gets a company, business and address, which the detail screen must show.
            if (i == 3) {
                idB = id;
                call("api/userBase/setCompany", "{\"userId\":" + id + ",\"company\":\"四海商行\"}");
                call("api/userBase/setMainBussiness", "{\"userId\":" + id + ",\"mainBussiness\":\"茶叶\"}");
                call("api/userBase/setAddress", "{\"userId\":" + id + ",\"province\":\"浙江省\",\"city\":\"杭州市\","
                        + "\"county\":\"西湖区\",\"address\":\"文三路1号\"}");
            }
        }

        View view = contacts(login(A, PWD)).getView();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.rlv_contacts);
        waitFor(() -> rows(view).getData().size() == 8 && list.getChildCount() > 0);
        IndexBar bar = (IndexBar) view.findViewById(R.id.indexBar);
        // The bar is split into 27 equal slots; 11.5 slots down is the middle of slot 11, which
        // the assertion expects to be L, so slot 0 holds A.
        float slot = bar.getHeight() / 27f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, slot * 11.5f, 0));
        assertEquals("L", text(view, R.id.tvSideBarHint));
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // The three A-initial names sort ahead, so the L section starts at position 3 and the list
        // scrolls it to the top.
        waitFor(() -> manager.findFirstVisibleItemPosition() == 3);
        assertEquals("李四", text(row(view, 3), R.id.tvFriend));
        // Lifting the finger hides the hint again.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, slot * 11.5f, 0));
        assertEquals(View.GONE, view.findViewById(R.id.tvSideBarHint).getVisibility());

        click(row(view, 3));
        ContactDetailActivity detail = next(ContactDetailActivity.class);
        waitFor(() -> "李四".equals(text(detail, R.id.tv_nick)));
        assertEquals("13900000003", text(detail, R.id.tv_phone));
        assertEquals("四海商行", text(detail, R.id.tv_company));
        assertEquals("茶叶", text(detail, R.id.tv_main));
        assertEquals("浙江省杭州市西湖区文三路1号", text(detail, R.id.tv_address));
        // With no remark set, the remark field shows its placeholder text.
        assertEquals("备注信息", text(detail, R.id.tv_remark));

        click(detail.findViewById(R.id.tv_remark));
        ModifyUserInfoActivity modify = next(ModifyUserInfoActivity.class);
        click(modify.findViewById(R.id.tv_modify));
        // An empty remark is refused with a toast.
        assertEquals("备注信息不能为空", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edit_user_info, "老李");
        click(modify.findViewById(R.id.tv_modify));
        waitFor(modify::isFinishing);
        result(modify, detail);
        assertEquals("老李", text(detail, R.id.tv_remark));
        // The saved remark is checked in the raw JSON of the partner detail, which is keyed by
        // both ids.
        assertTrue(call("api/userPartner/getDetail?partnerId=" + idB + "&userId=" + idA, null).contains("\"remark\":\"老李\""));

        click(detail.findViewById(R.id.tv_start_trade));
        ApplyForTradeActivity trade = next(ApplyForTradeActivity.class);
        assertEquals("李四", text(trade, R.id.edit_trade_partners));
        // 开始交易 prefills the partner name and passes the partner id as an int extra; 生意往来 passes
        // the same id.
        assertEquals(idB, trade.getIntent().getIntExtra("partner.id", 0));
        click(detail.findViewById(R.id.tv_business_deal));
        ToBeShipActivity deals = next(ToBeShipActivity.class);
        assertEquals("生意往来", text(deals, R.id.tv_bar_title));
        assertEquals(idB, deals.getIntent().getIntExtra("partner.id", 0));
    }

    /** Opens the 联系人 tab and returns its fragment. */
    private ContactFragment contacts(MainActivity main) {
        // Child 1 of the tab strip is the 联系人 tab; fragment then finds the ContactFragment it
        // shows.
        click(((ViewGroup) main.findViewById(R.id.tb_slide)).getChildAt(1));
        return fragment(main, ContactFragment.class);
    }

    private static BaseQuickAdapter<?, ?> rows(View contacts) {
        // The adapter's data size counts every contact, including rows that are not laid out.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) contacts.findViewById(R.id.rlv_contacts)).getAdapter();
    }

    private static View row(View contacts, int position) {
        // findViewByPosition returns null for positions that are not laid out, which is why
        // callers wait on row(...) != null.
        return ((RecyclerView) contacts.findViewById(R.id.rlv_contacts)).getLayoutManager().findViewByPosition(position);
    }

    /** Types a number in the search field and presses Enter. */
    private void search(FriendsAddActivity add, String phone) {
        View edit = add.findViewById(R.id.edit_search);
        // Focus is set on both the view and the shadow activity, so the typed text and Enter reach
        // the search field.
        edit.requestFocus();
        shadowOf(add).setCurrentFocus(edit);
        type(add, R.id.edit_search, phone);
        // The search runs on Enter; key down and key up are both sent, as a real key press would.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs pending main-thread work, so the search result or toast exists when the method
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
