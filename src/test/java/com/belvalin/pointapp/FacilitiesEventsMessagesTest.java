/*
 * Robolectric tests of the main screen's facility list, the facility events with their comments,
 * and the message list. Each test starts logged in through main(), which adds a member to the
 * server and launches to MainActivity. Helpers look fragments up by tag, take RecyclerViews from
 * their views, and scroll a row into place before reading it, because RecyclerView binds only rows
 * that are laid out. Assertions cover both the app's screens and the server's state: its request
 * log, its pages and its stored member data.
 */
package com.belvalin.pointapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalin.pointapp.activity.MenuChangeInfoActivity;
import com.belvalin.pointapp.activity.MenuWebActivity;
import com.belvalin.pointapp.database.DbManager;
import com.belvalin.pointapp.database.bean.NotificationMsgStatusBean;
import com.belvalin.pointapp.database.dao.NotificationMsgStatusBeanDao;
import com.belvalin.pointapp.fragment.EventNewsListFragment;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.common.base.BaseAppActivity;
import pointserver.EventEndpoints;
import pointserver.MessageEndpoints;
import pointserver.PointServer;

/** Job 11 (facilities), job 12 (events and news) and job 13 (messages). */
public class FacilitiesEventsMessagesTest extends AppTestCase {

    /**
     * Set by main(). Tests change this server-side record after launch and then read the screens
     * it feeds.
     */
    private PointServer.User member;

    /** Starts logged in as a member and returns the main screen. */
    private Activity main() {
        member = server.addUser("taro@example.jp", "Passw0rd");
        member.token = "t-facilities";
        return launchLoggedIn(member);
    }

    private static Fragment fragment(Activity a, String tag) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView list(Activity a, String tag, int id) {
        return fragment(a, tag).getView().findViewById(id);
    }

    /** Scrolls the list to a row, lets it lay out and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // idleFor advances the fake clock 100 ms so the layout pass posted by the scroll runs.
        // Without it, findViewHolderForAdapterPosition returns null for a row that was off screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int noticeIcon(Activity main) {
        // Tells which drawable resource the notice icon was created from, since a Drawable object
        // cannot be compared with a resource id directly.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_main_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteFacilitiesOpenTheirSiteAndTheProfileChange() {
        Activity main = main();
        member.favorites.add(2);
        // Reached from the donations tab, which hides the notice icon, the list shows it again.
        click(main, R.id.rb_donation_list);
        click(main, R.id.rb_facilities);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_notice).getVisibility());
        RecyclerView facilities = list(main, "FacilityListFragment", R.id.rv_facility_list);
        // Three rows are expected: row 0 holds the header text, row 1 the favourite facility, and
        // row 2 the edit button that opens the profile change.
        waitFor(() -> facilities.getAdapter().getItemCount() == 3);
        assertEquals("お気に入り施設を表示します", ((TextView) row(facilities, 0).findViewById(R.id.tv_header)).getText().toString());
        View kamata = row(facilities, 1);
        assertEquals("サンプルプラザ蒲田", ((TextView) kamata.findViewById(R.id.tv_name)).getText().toString());

        // Tapping the row's ll_parent opens the facility's site in MenuWebActivity, at an address
        // under the test server's URL.
        kamata.findViewById(R.id.ll_parent).performClick();
        Activity web = follow(main);
        assertTrue(web instanceof MenuWebActivity);
        assertEquals(server.url() + "/kamata/", shadowOf((WebView) web.findViewById(R.id.wb_common)).getLastLoadedUrl());

        row(facilities, 2).findViewById(R.id.rl_facility_edit).performClick();
        Activity change = follow(main);
        assertTrue(change instanceof MenuChangeInfoActivity);
        assertEquals("ORIGIN_FACILIRYLISTFRAGMENT", change.getIntent().getBundleExtra(BaseAppActivity.TYPE_BUNDLE).getString("ORIGIN"));
    }

    /** Opens the home tab's facility events list and the detail of its newest event. */
    private WebView eventDetail(Activity main, int events) {
        // Adds events 1 to the given count to the first facility. The list shows the newest first,
        // so row 0 carries the highest number.
        PointServer.Facility ginza = server.facilities.get(0);
        for (int i = 1; i <= events; i++) {
            EventEndpoints.add(server, ginza, "イベント" + i);
        }
        // Home has chosen its facility once it asks for that facility's shop news.
        waitFor(() -> server.requests.contains("/*/app.api/shopnews.php"));
        fragment(main, "HomeFragment").getView().findViewById(R.id.ll_event_news).performClick();
        idle();
        RecyclerView eventList = list(main, "EventNewsListFragment", R.id.rv_event_news_list);
        // Row 0 is the load-more row until the first page has come.
        waitFor(() -> eventList.getAdapter().getItemViewType(0) == 0);
        assertEquals("イベント" + events, ((TextView) row(eventList, 0).findViewById(R.id.tv_title)).getText().toString());
        row(eventList, 0).performClick();
        idle();
        return fragment(main, "EventNewsDetailFragment").getView().findViewById(R.id.wb_news_detail);
    }

    @Test
    public void eventsLoadMoreAndACommentShowsOnTheEventPage() throws Exception {
        Activity main = main();
        // Twelve events take two event.php requests here, one for the first page and one made by
        // the load-more row, as asserted below.
        WebView page = eventDetail(main, 12);
        String url = server.url() + "/ginza/event/detail?id=12";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // The list is looked up again after back, since a fragment's view can be rebuilt when it
        // returns from the back stack.
        main.onBackPressed();
        idle();
        RecyclerView eventList = list(main, "EventNewsListFragment", R.id.rv_event_news_list);
        // Scrolling to the end shows the load-more row, which loads the next page.
        waitFor(() -> {
            eventList.scrollToPosition(eventList.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return eventList.getAdapter().getItemCount() == 12;
        });
        assertEquals("イベント1", ((TextView) row(eventList, 11).findViewById(R.id.tv_title)).getText().toString());
        // Exactly two event list calls, the first page and one more; a third would mean load-more
        // fired past the end of the list.
        assertEquals(2, Collections.frequency(server.requests, "/*/app.api/event.php"));

        row(eventList, 0).performClick();
        idle();
        View detail = fragment(main, "EventNewsDetailFragment").getView();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("楽しみです");
        detail.findViewById(R.id.tv_post).performClick();
        waitFor(() -> "コメント投稿しました".equals(dialogText(R.id.tv_dialog_title)));
        assertEquals("", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());
        // Reads the event page straight from the server, not through the shadowed WebView, to see
        // that the comment was stored.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<li>楽しみです</li>"));
        }
    }

    @Test
    public void anEmptyCommentIsNotPosted() {
        Activity main = main();
        View detail = (View) eventDetail(main, 1).getParent();
        detail.findViewById(R.id.tv_post).performClick();
        idle();
        assertFalse(server.requests.contains("/api/eventComment/create"));

        // Back twice by the header's button: home with its own header.
        click(main, R.id.iv_main_back);
        // The first tap leaves the detail for the event list and the second returns to home. Main
        // must not finish on either.
        click(main, R.id.iv_main_back);
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_menu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_main_back).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_notice).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_title).getVisibility());
    }

    @Test
    public void anOpenedMessageIsReadInTheDatabaseTheListAndTheHeader() {
        Activity main = main();
        MessageEndpoints.Message sale = MessageEndpoints.send(server, member, 1, "セール開催", "本文です");
        // A link with its own query string, to check that the whole link is percent-encoded inside
        // the viewer's url parameter.
        sale.link = "https://www.points-mall.example/sale.pdf?page=2&lang=ja";
        click(main, R.id.rb_facilities);
        // The icon turns to notice_icon once the app has fetched the unread message, and back to
        // notice_icon_non after reading, as waited for below.
        waitFor(() -> noticeIcon(main) == R.drawable.notice_icon);

        click(main, R.id.iv_main_notice);
        RecyclerView messages = list(main, "MessageListFragment", R.id.rv_message_list);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        TextView title = row(messages, 0).findViewById(R.id.tv_msg_title);
        assertEquals("セール開催", title.getText().toString());
        // An unread title is drawn in colorGreyishBrown; once read it turns colorGreyish, checked
        // at the end.
        assertEquals(main.getColor(R.color.colorGreyishBrown), title.getCurrentTextColor());

        row(messages, 0).performClick();
        idle();
        View detail = fragment(main, "MessageDetailFragment").getView();
        waitFor(() -> "本文です".equals(((TextView) detail.findViewById(R.id.tv_msg_body)).getText().toString()));
        // The read mark is kept on the device in the NOTIFICATION_STATUS table for each member,
        // keyed by the message id as a string.
        List<NotificationMsgStatusBean> read = new DbManager<NotificationMsgStatusBean>("NOTIFICATION_STATUS").queryAnd(
                NotificationMsgStatusBeanDao.Properties.MemberNo.eq(member.memberNo));
        assertEquals(1, read.size());
        assertEquals(String.valueOf(sale.id), read.get(0).getNotificationId());
        // The linked PDF opens in the viewer with its own query kept in the encoded address.
        detail.findViewById(R.id.tv_detail).performClick();
        Activity web = follow(main);
        // The whole link, query included, is encoded: ':' becomes %3A, '/' %2F, '?' %3F, '=' %3D
        // and '&' %26.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https%3A%2F%2Fwww.points-mall.example%2Fsale.pdf%3Fpage%3D2%26lang%3Dja",
                shadowOf((WebView) web.findViewById(R.id.wb_common)).getLastLoadedUrl());

        // Both backs act on main's fragment stack, leaving first the detail and then the list. The
        // web viewer is a separate activity and plays no part here.
        main.onBackPressed();
        main.onBackPressed();
        idle();
        waitFor(() -> noticeIcon(main) == R.drawable.notice_icon_non);
        assertEquals("施設一覧", text(main, R.id.tv_main_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_main_title).getVisibility());

        click(main, R.id.iv_main_notice);
        RecyclerView again = list(main, "MessageListFragment", R.id.rv_message_list);
        // again != messages makes sure the list was built afresh, so its row shows the new read
        // state rather than an old binding.
        waitFor(() -> again != messages && again.getAdapter().getItemCount() == 1);
        assertEquals(main.getColor(R.color.colorGreyish), ((TextView) row(again, 0).findViewById(R.id.tv_msg_title)).getCurrentTextColor());
    }
}
