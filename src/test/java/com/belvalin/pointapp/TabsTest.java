/*
 * Exercises the main screen after a logged-in start: the header, the home news feed with paging
 * and facility choice, the membership card, point history and donations. Server data (facilities'
 * news, a member's history and points, donations) is set up before main(), so the first requests
 * already see it. shown() finds the fragment on top for a class. The text, rows and rowCount
 * helpers read views, and frames() advances the main looper so lists lay out. Two static values,
 * the selected facility and MembershipCardFragment.point, are reset before each test because they
 * outlive a test.
 */
package com.belvalin.pointapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalin.pointapp.fragment.DonationDetailFragment;
import com.belvalin.pointapp.fragment.DonationListFragment;
import com.belvalin.pointapp.fragment.HomeFragment;
import com.belvalin.pointapp.fragment.MembershipCardFragment;
import com.belvalin.pointapp.fragment.PointHistoryFragment;
import com.belvalin.pointapp.utils.GlobalUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import pointserver.PointServer;

/** Jobs 6-10: the main screen's header and tabs, home, membership card, point history, donations. */
public class TabsTest extends AppTestCase {

    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Computed once when the class loads: the current year and zero-padded month, joined by a
     * slash, so history rows built from it fall in the current month.
     */
    private static final String THIS_MONTH = String.format("%d/%02d", TODAY.getYear(), TODAY.getMonthValue());

    @Before
    public void freshProcess() {
        // The chosen facility lives in process memory, which a real start begins without.
        GlobalUtils.getInstance().setSelectedFacility(0);
        // The card's balance is static and read by the donation detail, so a value left by an
        // earlier test would pass its wait at once.
        MembershipCardFragment.point = 0;
    }

    @Test
    public void homeShowsFavouriteFacilityNewsWithLoadMoreAndFacilityChoice() {
        PointServer.User u = member();
        // Favourite 2 is the facility at index 1, whose news the home tab opens with.
        u.favorites.add(2);
        for (int i = 1; i <= 12; i++) {
            // Twelve items, only the first marked new; the first page shows ten of them.
            news(server.facilities.get(1), "蒲田ニュース" + i, i == 1);
        }
        news(server.facilities.get(0), "銀座ニュース", false);
        Activity a = main(u);

        HomeFragment home = shown(a, HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.shop_news_recycler);
        waitFor(() -> rowCount(list, R.id.shop_news_title) == 10);
        assertEquals("サンプルプラザ蒲田", text(home, R.id.current_facility_name));
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("蒲田ニュース1", ((TextView) first.findViewById(R.id.shop_news_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.shop_news_label).getVisibility());
        assertEquals(View.GONE, overlay(a).getVisibility());

        View more = home.getView().findViewById(R.id.rl_shop_news_load_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        // Loading more fetches the remaining two, after which the button hides since nothing is
        // left.
        more.performClick();
        waitFor(() -> rowCount(list, R.id.shop_news_title) == 12);
        assertEquals(View.GONE, more.getVisibility());

        // The facility dialog marks the favourite; choosing the other facility replaces the news.
        home.getView().findViewById(R.id.ll_facility).performClick();
        // Gives the dialog fragment time to show and lay out its list.
        frames();
        Dialog dialog = ((DialogFragment) home.getChildFragmentManager().findFragmentByTag("FacilitiesDialog")).getDialog();
        RecyclerView facilities = dialog.findViewById(R.id.facility_recycler);
        assertEquals(View.VISIBLE, facilities.getLayoutManager().findViewByPosition(1).findViewById(R.id.favorite_facility).getVisibility());
        assertEquals(View.INVISIBLE, facilities.getLayoutManager().findViewByPosition(0).findViewById(R.id.favorite_facility).getVisibility());
        // Choosing the facility at index 0 replaces the feed with its single item, too few to need
        // the load-more button.
        facilities.getLayoutManager().findViewByPosition(0).performClick();
        waitFor(() -> rowCount(list, R.id.shop_news_title) == 1);
        assertEquals("サンプルプラザ銀座", text(home, R.id.current_facility_name));
        assertEquals(View.GONE, more.getVisibility());
        // The clock moves on 400 ms before the close is checked, so the dialog may close after a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void membershipCardShowsMemberPointsAndBirthdayBonus() {
        PointServer.User u = member();
        u.points = 1200;
        // Two rows in the current month (a 30-point purchase and a 100-point birthday bonus) and a
        // 300-point purchase a year back.
        u.history.add(row("お買い物", THIS_MONTH + "/02 10:00", 1, 30));
        u.history.add(row("誕生日", THIS_MONTH + "/01 00:00", 1, 100));
        u.history.add(row("お買い物", (TODAY.getYear() - 1) + "/06/01 12:00", 1, 300));
        Activity a = main(u);

        click(a, R.id.rb_membership_card);
        MembershipCardFragment card = shown(a, MembershipCardFragment.class);
        waitFor(() -> "1200".equals(text(card, R.id.tv_point)) && card.getView().findViewById(R.id.cl_birthday).getVisibility() == View.VISIBLE);
        assertEquals(u.memberNo, text(card, R.id.tv_member_no));
        assertEquals(String.valueOf(TODAY.getYear()), text(card, R.id.tv_expired));
        // Only the year-old row carries 300; the card shows it with a leading space, next to the
        // current year as the expiry.
        assertEquals(" 300", text(card, R.id.tv_limit_point));
        // The bonus month shown is the current month, the month of the birthday row.
        assertEquals(String.valueOf(TODAY.getMonthValue()), text(card, R.id.tv_birthday_time));
        assertEquals("100", text(card, R.id.tv_birthday_point));
        assertNotNull(((ImageView) card.getView().findViewById(R.id.iv_code)).getDrawable());
        assertEquals(View.GONE, overlay(a).getVisibility());
    }

    @Test
    public void facilityDialogComesBackWhenTheMainScreenIsRecreated() {
        Activity a = main(member());
        waitFor(() -> server.requests.contains("/*/app.api/shopnews.php"));
        shown(a, HomeFragment.class).getView().findViewById(R.id.ll_facility).performClick();
        // The main screen is recreated with the facility dialog open; it must come back with its
        // home tab.
        frames();
        Activity again = recreate(a);
        assertNotNull(shown(again, HomeFragment.class));
    }

    @Test
    public void failedShopNewsStillHidesTheLoadingOverlay() {
        server.route("/*/app.api/shopnews.php", q -> {
            // Every news request fails, to check that the loading overlay is still cleared.
            throw new IllegalStateException("feed down");
        });
        Activity a = main(member());
        waitFor(() -> server.requests.contains("/*/app.api/shopnews.php") && overlay(a).getVisibility() == View.GONE);
    }

    @Test
    public void headerFollowsPushedScreenAndBackReturns() {
        Activity a = main(member());
        click(a, R.id.rb_membership_card);
        MembershipCardFragment card = shown(a, MembershipCardFragment.class);
        // The donate button pushes the donation list on top of the card, which the header must
        // follow.
        card.getView().findViewById(R.id.tv_donate).performClick();
        idle();

        DonationListFragment list = shown(a, DonationListFragment.class);
        assertNotNull(list);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_main_back).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_main_menu).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_main_notice).getVisibility());
        assertEquals("寄付先一覧", text(a, R.id.tv_main_title));

        click(a, R.id.iv_main_back);
        assertNull(shown(a, DonationListFragment.class));
        // Back pops the list and shows the same card instance, not a rebuilt one.
        assertTrue(shown(a, MembershipCardFragment.class) == card);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_main_menu).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_main_back).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_main_notice).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_main_title).getVisibility());
        waitFor(() -> overlay(a).getVisibility() == View.GONE);
    }

    @Test
    public void donationLowersBalanceShownInHistoryAndCard() {
        PointServer.User u = member();
        u.points = 500;
        for (int i = 1; i <= 14; i++) {
            // Fourteen 10-point purchases dated days 1 to 14 of this month; the cap at day 28 only
            // matters if the count grows.
            u.history.add(row("お買い物", String.format("%s/%02d 12:00", THIS_MONTH, Math.min(i, 28)), 1, 10));
        }
        Activity a = main(u);
        // Straight to the donations tab: the detail has the balance without the card tab.
        click(a, R.id.rb_donation_list);
        // The detail's balance comes from the static field, set without opening the card tab.
        waitFor(() -> MembershipCardFragment.point == 500);
        DonationDetailFragment detail = choose(a, 1);
        assertEquals("こども食堂支援基金", text(detail, R.id.tv_name));
        assertEquals("500", text(detail, R.id.tv_point));

        // 500 - 120 = 380 is the balance expected in history, on the server and on the card.
        donate(detail, "120");
        waitFor(() -> shown(a, PointHistoryFragment.class) != null);
        PointHistoryFragment history = shown(a, PointHistoryFragment.class);
        RecyclerView outer = history.getView().findViewById(R.id.rv_point_history_list);
        waitFor(() -> "380".equals(text(outer, R.id.tv_point)));
        assertEquals(380, u.points);
        assertEquals("ポイント履歴", text(a, R.id.tv_main_title));

        // The first page holds 10 of the month's 15 rows, the donation first; the list's end loads the rest.
        RecyclerView rows = outer.findViewById(R.id.rv_point_history_internal_list);
        waitFor(() -> rowCount(rows, R.id.tv_point_reason) == 10);
        View newest = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("寄付", ((TextView) newest.findViewById(R.id.tv_point_reason)).getText().toString());
        assertEquals("こども食堂支援基金", ((TextView) newest.findViewById(R.id.tv_trading_store)).getText().toString());
        assertEquals("-", ((TextView) newest.findViewById(R.id.tv_change_flag)).getText().toString());
        assertEquals("120", ((TextView) newest.findViewById(R.id.tv_change_sum)).getText().toString());
        // Scrolling to the end of the outer list loads the second page, the remaining 5 rows.
        outer.scrollBy(0, 100000);
        waitFor(() -> rowCount(rows, R.id.tv_point_reason) == 15);

        click(a, R.id.rb_membership_card);
        MembershipCardFragment card = shown(a, MembershipCardFragment.class);
        waitFor(() -> "380".equals(text(card, R.id.tv_point)));
    }

    @Test
    public void donationOverBalanceShowsErrorFromDetailCheckAndServer() {
        PointServer.User u = member();
        u.points = 100;
        Activity a = main(u);
        DonationDetailFragment detail = openDonation(a, "100", 0);
        String error = a.getString(R.string.donation_detail_error);

        // 150 exceeds the shown balance of 100, so the detail refuses without any request.
        donate(detail, "150");
        assertEquals(error, text(detail, R.id.tv_donation_detail_error));
        assertFalse(server.requests.contains("/api/point/update"));

        // Spent elsewhere since the card was read: the detail's check passes and the server refuses.
        u.points = 50;
        // 80 passes the detail's check against the shown 100 but not the server's 50, so the
        // server refuses, the balance stays 50 and the detail stays open.
        donate(detail, "80");
        waitFor(() -> server.requests.contains("/api/point/update") && error.equals(text(detail, R.id.tv_donation_detail_error)));
        assertEquals(50, u.points);
        assertTrue(shown(a, DonationDetailFragment.class) == detail);
    }

    /** The card tab, its donate button, then the list's row {@code index}: the detail screen. */
    private DonationDetailFragment openDonation(Activity a, String balance, int index) {
        click(a, R.id.rb_membership_card);
        MembershipCardFragment card = shown(a, MembershipCardFragment.class);
        waitFor(() -> balance.equals(text(card, R.id.tv_point)));
        card.getView().findViewById(R.id.tv_donate).performClick();
        idle();
        return choose(a, index);
    }

    /** The shown donation list's row {@code index}, chosen: the detail screen. */
    private DonationDetailFragment choose(Activity a, int index) {
        RecyclerView list = shown(a, DonationListFragment.class).getView().findViewById(R.id.rv_donation_list);
        // Waits until every donation has a row, then checks that row order matches the server's
        // list before choosing.
        waitFor(() -> rowCount(list, R.id.tv_name) == server.donations.size());
        List<View> rows = rows(list, R.id.tv_name);
        assertEquals(server.donations.get(index).get("title"), ((TextView) rows.get(index).findViewById(R.id.tv_name)).getText().toString());
        rows.get(index).findViewById(R.id.tv_select).performClick();
        idle();
        return shown(a, DonationDetailFragment.class);
    }

    /** Types the points, taps donate and confirms in the bottom sheet. */
    private void donate(DonationDetailFragment detail, String points) {
        ((EditText) detail.getView().findViewById(R.id.et_point)).setText(points);
        detail.getView().findViewById(R.id.tv_donate).performClick();
        idle();
        Dialog confirm = null;
        // Earlier confirm dialogs remain in the shown list, so only a showing dialog with this
        // amount in its title is taken; a later match replaces an earlier one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.tv_dialog_title);
            if (d.isShowing() && title != null && title.getText().toString().contains(points + "ポイント寄付してよろしいですか")) {
                confirm = d;
            }
        }
        assertNotNull(confirm);
        confirm.findViewById(R.id.tv_dialog_next).performClick();
        idle();
    }

    private PointServer.User member() {
        PointServer.User u = server.addUser("hanako@example.jp", "Passw0rd");
        // A token unique to the member, built from its member number.
        u.token = "token-" + u.memberNo;
        return u;
    }

    /** A logged-in start: the app opens the main screen with the home tab. */
    private Activity main(PointServer.User u) {
        // The frames let the home tab's fragment and lists lay out before tests read them.
        Activity a = launchLoggedIn(u);
        frames();
        return a;
    }

    private void news(PointServer.Facility f, String title, boolean isNew) {
        f.shopNews.add(PointServer.map("img", server.url() + "/" + f.slug + "/news.png", "title", title, "shop_name", "ショップA",
                "shop_floor", "2F", "newicon", isNew, "published_time", "2025/06/01", "url", server.url() + "/" + f.slug + "/news"));
    }

    private static java.util.Map<String, Object> row(String reason, String date, int flag, int sum) {
        return PointServer.map("reason", reason, "trading_date", date, "trading_store", "サンプルプラザ銀座",
                "trading_tenants", "ショップA", "change_flag", flag, "change_sum", sum);
    }

    /** The last added fragment of that class that is added and not hidden (the one on top). */
    private static <T extends Fragment> T shown(Activity a, Class<T> c) {
        List<Fragment> fragments = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        // Searches from the end so the most recently added matching fragment, the one on top,
        // wins; hidden tab fragments are skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (c.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return c.cast(f);
            }
        }
        return null;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        TextView t = root.findViewById(id);
        // Null when the id is absent, for roots such as a list where the view may not be laid out
        // yet.
        return t == null ? null : t.getText().toString();
    }

    /** The main screen's loading overlay (the donation detail has one of its own). */
    private static View overlay(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        // The overlay is taken to be the last child of the screen's root layout, drawn above the
        // rest.
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** The laid-out rows of a list that hold a view with that id. */
    private List<View> rows(RecyclerView list, int id) {
        // Only laid-out rows are children of a RecyclerView, so layout runs first and rows off
        // screen are not counted.
        frames();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private int rowCount(RecyclerView list, int id) {
        return rows(list, id).size();
    }

    /** Lets layout passes run. */
    private void frames() {
        // 50 ms of main-looper time is enough for pending layout passes to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
