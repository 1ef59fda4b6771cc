/*
 * Walks the registration and account-recovery screens end to end under Robolectric, against the
 * PointServer test double, checking both the screens and what the server and preferences end up
 * holding. The helpers chain screens in order: loginScreen opens login, registerEmail goes through
 * email entry and the emailed code to the card question, and cardHolderName continues with member
 * number, PIN and the holder's name. next waits until one activity has started another and follows
 * it. enterCode types the server's mail code into the code boxes, one character per box. addCard
 * creates a counter-issued card whose profile and favourite prefill the form when the holder's
 * name matches.
 */
package com.belvalin.pointapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalin.pointapp.activity.AuthenticationActivity;
import com.belvalin.pointapp.activity.ChangePasswordActivity;
import com.belvalin.pointapp.activity.ExistedCardConfirmActivity;
import com.belvalin.pointapp.activity.ForgetIdActivity;
import com.belvalin.pointapp.activity.LoginActivity;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.RegisterInfoConfirmActivity;
import com.belvalin.pointapp.activity.RegisterInfoEditActivity;
import com.belvalin.pointapp.activity.VerificationCardTwoActivity;
import com.belvalin.pointapp.adapter.StoreAdapter;
import com.belvalin.pointapp.bean.StoresBean;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.utils.Utils;
import com.belvalin.pointapp.widget.VerificationCodeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import jp.co.calsazo.common.base.BaseRecyclerHolder;
import pointserver.PointServer;

/** Job 4 (registration) and job 5 (forgotten password, forgotten ID). */
public class RegisterTest extends AppTestCase {

    @Test
    public void registerWithoutCard() {
        Activity question = registerEmail("jiro@example.jp");
        // Answering that no card exists leads to the registration form without card data.
        click(question, R.id.tv_cancel);
        Activity edit = follow(question);
        RecyclerView stores = edit.findViewById(R.id.rv_stores);
        // The form loads the store list from the server; a store can only be chosen once both rows
        // are there.
        waitFor(() -> stores.getAdapter().getItemCount() == 2);
        assertEquals("jiro@example.jp", text(edit, R.id.tv_email));
        type(edit, R.id.et_first_name, "鈴木");
        type(edit, R.id.et_last_name, "次郎");
        type(edit, R.id.et_katakana_first_name, "スズキ");
        type(edit, R.id.et_katakana_last_name, "ジロウ");
        click(edit, R.id.rb_gender_man);

        click(edit, R.id.rl_register_info_birthday);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(1990, 6, 15);
        submit(picker);
        assertEquals("7", text(edit, R.id.tv_register_info_birthday_month));

        click(edit, R.id.rl_register_info_career);
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 is checked by its label; the server later receives occupation "3", so the item's
        // index is what is sent.
        assertEquals("自営業", shadowOf(picker).getItems()[3].toString());
        shadowOf(picker).clickOnItem(3);
        submit(picker);
        assertEquals("自営業", text(edit, R.id.tv_register_info_career));

        type(edit, R.id.et_post_no1, "104");
        type(edit, R.id.et_post_no2, "0061");
        // The search looks up the two-part post code on the server and fills the prefecture and
        // city; the two parts are sent joined as "104-0061".
        click(edit, R.id.tv_register_info_address_search);
        waitFor(() -> text(edit, R.id.tv_address1).equals("東京都"));
        assertEquals("中央区", text(edit, R.id.et_address2));
        type(edit, R.id.et_address3, "銀座1-1-1");
        // The prefecture picker lists the service's prefectures, the looked-up one checked.
        click(edit, R.id.rl_address1);
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = picker.getListView();
        assertEquals("東京都", shadowOf(picker).getItems()[list.getCheckedItemPosition()].toString());
        submit(picker);

        // Under Robolectric a RecyclerView has no child rows until it is measured and laid out.
        stores.measure(0, 0);
        stores.layout(0, 0, 1000, 1000);
        // Row 1 is the second store, which the server records as favourite 2 and the confirm
        // screen shows by name.
        stores.getChildAt(1).findViewById(R.id.tv_store_name).performClick();
        type(edit, R.id.et_password, "Passw0rd1");
        click(edit, R.id.tv_next);
        Activity confirm = follow(edit);
        assertTrue(confirm instanceof RegisterInfoConfirmActivity);
        assertEquals("東京都 中央区 銀座1-1-1", text(confirm, R.id.tv_address));
        assertEquals("サンプルプラザ蒲田", text(confirm, R.id.tv_fav_facilities));

        click(confirm, R.id.tv_next);
        assertTrue(next(confirm) instanceof MainActivity);
        assertTrue(shown("会員登録が完了しました"));
        PointServer.User u = user("jiro@example.jp");
        assertTrue(server.requests.contains("/api/user/createNoCard"));
        assertEquals("Passw0rd1", u.password);
        assertEquals(List.of(2), u.favorites);
        // The man radio button is stored as gender "1".
        assertEquals("1", u.profile.get("gender"));
        assertEquals("1990", u.profile.get("birthday_year"));
        assertEquals("3", u.profile.get("occupation"));
        assertEquals("104-0061", u.profile.get("post_no"));
        // A completed registration logs the member in: the saved token and member number are the
        // new user's own.
        assertEquals(u.token, PointPreferenceUtils.getToken());
        assertEquals(u.memberNo, PointPreferenceUtils.getMemberNo());
    }

    @Test
    public void registerWithCardAfterTheNameCheck() {
        PointServer.User card = addCard();
        // The names match the card's holder on record, so the flow continues to the prefilled
        // form.
        Activity two = cardHolderName(card, "hanako@example.jp", "山田", "花子");
        Activity edit = next(two);
        assertTrue(edit instanceof RegisterInfoEditActivity);
        assertEquals("山田", text(edit, R.id.et_first_name));
        // These values come from the card's profile: address2 as is, and occupation "1" shown as
        // its label.
        assertEquals("渋谷区", text(edit, R.id.et_address2));
        assertEquals("公務員・団体職員", text(edit, R.id.tv_register_info_career));
        type(edit, R.id.et_password, "Passw0rd2");
        click(edit, R.id.tv_next);
        Activity confirm = follow(edit);
        assertEquals("サンプルプラザ銀座", text(confirm, R.id.tv_fav_facilities));

        click(confirm, R.id.tv_next);
        assertTrue(next(confirm) instanceof MainActivity);
        assertTrue(server.requests.contains("/api/user/create"));
        // With a card, registration fills the card's existing record (now found by the new email)
        // instead of adding a user.
        assertEquals(card, user("hanako@example.jp"));
        assertEquals("Passw0rd2", card.password);
        assertEquals("花子", card.profile.get("name"));
        assertEquals(card.memberNo, PointPreferenceUtils.getMemberNo());
        assertEquals(card.token, PointPreferenceUtils.getToken());
    }

    @Test
    public void cardHolderWithoutAnOccupationOpensTheFormWithNoneChosen() {
        PointServer.User card = addCard();
        // "-1" is the value for an occupation not on record; the form shows no choice for it.
        card.profile.put("occupation", "-1");
        Activity edit = next(cardHolderName(card, "natsu@example.jp", "山田", "花子"));
        assertTrue(edit instanceof RegisterInfoEditActivity);
        assertEquals("", text(edit, R.id.tv_register_info_career));
    }

    @Test
    public void aDisallowedCharacterInTheGivenNameLeavesTheValidSurnameMarkedOk() {
        Activity question = registerEmail("natsuko@example.jp");
        click(question, R.id.tv_cancel);
        Activity edit = follow(question);
        type(edit, R.id.et_first_name, "鈴木");
        // The apostrophe is the disallowed character; the surname field stays valid.
        type(edit, R.id.et_last_name, "夏'子");
        type(edit, R.id.et_password, "Passw0rd1");
        // No idle here: the blinking error icon would keep the looper busy until it is cleared.
        edit.findViewById(R.id.tv_next).performClick();
        assertEquals("利用できない文字が含まれています", text(edit, R.id.tv_name_error));
        // The valid surname's field shows its ok icon even though the form as a whole failed.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_first_name_ok).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.iv_first_name_error).getVisibility());
        ImageView lastNameError = edit.findViewById(R.id.iv_last_name_error);
        assertEquals(View.VISIBLE, lastNameError.getVisibility());
        // Stopped, the blink lets the looper lift the click's debounce, which later clicks need.
        Utils.clearAnimationWarning(lastNameError, edit);
        idle();
    }

    @Test
    public void aRecycledStoreRowLeavesTheStoreItShowedBefore() {
        // Two rows bound in turn to one holder: the first followed, the second not.
        List<StoresBean> stores = List.of(new StoresBean(), new StoresBean());
        stores.get(0).setIs_follow("1");
        stores.get(1).setIs_follow("0");
        // The login screen is only a live activity to inflate rows in.
        Activity login = loginScreen();
        StoreAdapter adapter = new StoreAdapter(login, stores);
        BaseRecyclerHolder<StoresBean> row = adapter.onCreateViewHolder(new FrameLayout(login), 0);
        adapter.onBindViewHolder(row, 0);
        // Rebinding the holder to row 1 sets its check box to row 1's state; the assertions show
        // this does not write back into row 0's bean.
        adapter.onBindViewHolder(row, 1);
        assertEquals("1", stores.get(0).getIs_follow());
        assertFalse(((CheckBox) row.itemView.findViewById(R.id.cb_store)).isChecked());
    }

    @Test
    public void cardHolderNameNotOnRecordOpensTheCallCentre() {
        // The given name differs from the card's holder, so the app sends the user to the call
        // centre screen.
        Activity two = cardHolderName(addCard(), "ichiro@example.jp", "山田", "一郎");
        Activity forgetId = next(two);
        assertTrue(forgetId instanceof ForgetIdActivity);
        assertEquals("コールセンター", text(forgetId, R.id.tv_title));
    }

    @Test
    public void forgottenIdFromLoginOpensTheCallCentre() {
        Activity login = loginScreen();
        click(login, R.id.tv_forget_id);
        assertTrue(follow(login) instanceof ForgetIdActivity);
    }

    @Test
    public void forgottenPasswordThenLoginWithTheNewOne() {
        PointServer.User u = member("taro@example.jp", "OldPassw0rd", "山田", "太郎");
        Activity forget = forgetPassword("taro@example.jp", "山田", "太郎");
        Activity auth = next(forget);
        // Reached from password recovery, the code screen hides its step view.
        assertEquals(View.INVISIBLE, auth.findViewById(R.id.constraint_step).getVisibility());
        // The server set mailCode when the recovery form was accepted.
        enterCode(auth, u.mailCode);
        Activity change = next(auth);
        assertTrue(change instanceof ChangePasswordActivity);
        type(change, R.id.et_new_password, "NewPassw0rd");
        type(change, R.id.et_new_password_again, "NewPassw0rd");
        click(change, R.id.tv_change);
        // A changed password returns to login, where the new password must work and the old one is
        // replaced on the server.
        Activity login2 = next(change);
        assertTrue(login2 instanceof LoginActivity);
        assertEquals("NewPassw0rd", u.password);

        type(login2, R.id.et_email, "taro@example.jp");
        type(login2, R.id.et_password, "NewPassw0rd");
        click(login2, R.id.tv_login);
        assertTrue(next(login2) instanceof MainActivity);
        assertEquals(u.token, PointPreferenceUtils.getToken());
    }

    @Test
    public void differentEmailsAndAWrongCodeAreShownAndStay() {
        Activity login = loginScreen();
        click(login, R.id.tv_register);
        Activity register = follow(login);
        type(register, R.id.et_email, "saburo@example.jp");
        // The second entry differs only in its domain, which the screen must catch before any
        // request.
        type(register, R.id.et_email_again, "saburo@example.com");
        // No idle here: the blinking error icon would keep the looper busy until it is cleared.
        register.findViewById(R.id.tv_next).performClick();
        assertEquals("メールアドレスが一致しません", text(register, R.id.tv_email_again_error));
        assertFalse(server.requests.contains("/api/user/sendEmail"));

        type(register, R.id.et_email_again, "saburo@example.jp");
        click(register, R.id.tv_next);
        Activity auth = next(register);
        // A code that cannot match: "1111" if the real code is "0000", otherwise "0000".
        enterCode(auth, user("saburo@example.jp").mailCode.equals("0000") ? "1111" : "0000");
        waitFor(() -> text(auth, R.id.tv_code_error).equals("認証コードが正しくありません"));
        assertNull(shadowOf(auth).peekNextStartedActivity());
    }

    @Test
    public void wrongPinIsShownUnderThePin() {
        PointServer.User card = addCard();
        Activity question = registerEmail("shiro@example.jp");
        click(question, R.id.tv_ok);
        Activity one = follow(question);
        type(one, R.id.et_member_no, card.memberNo);
        // Any PIN other than the card's "4321" is refused.
        type(one, R.id.et_pin_code, "9999");
        click(one, R.id.tv_next);
        waitFor(() -> text(one, R.id.tv_pin_code_error).equals("PINコードが間違っています"));
        assertNull(shadowOf(one).peekNextStartedActivity());
    }

    @Test
    public void forgottenPasswordWithAnotherNameIsRefused() {
        PointServer.User u = member("goro@example.jp", "Passw0rd", "佐藤", "五郎");
        // The given name does not match the member, so the server refuses and sends no code,
        // leaving mailCode null.
        Activity forget = forgetPassword("goro@example.jp", "佐藤", "六郎");
        waitFor(() -> text(forget, R.id.tv_email_error).equals("入力頂いたメールアドレスに不備があります"));
        assertNull(u.mailCode);
        assertNull(shadowOf(forget).peekNextStartedActivity());
    }

    /**
     * A registered member with surname and given name on record, as password recovery checks them.
     */
    private PointServer.User member(String email, String password, String surname, String name) {
        PointServer.User u = server.addUser(email, password);
        u.profile.put("surname", surname);
        u.profile.put("name", name);
        return u;
    }

    /** From the login screen's link, sends the forgotten-password form; returns its screen. */
    private Activity forgetPassword(String email, String surname, String name) {
        Activity login = loginScreen();
        click(login, R.id.tv_forget_password);
        Activity forget = follow(login);
        type(forget, R.id.et_email, email);
        type(forget, R.id.et_first_name, surname);
        type(forget, R.id.et_last_name, name);
        click(forget, R.id.tv_send);
        return forget;
    }

    /** From the login screen through the temporary registration and the emailed code. */
    private Activity registerEmail(String email) {
        Activity login = loginScreen();
        click(login, R.id.tv_register);
        Activity register = follow(login);
        type(register, R.id.et_email, email);
        type(register, R.id.et_email_again, email);
        click(register, R.id.tv_next);
        Activity auth = next(register);
        assertTrue(auth instanceof AuthenticationActivity);
        enterCode(auth, user(email).mailCode);
        Activity question = next(auth);
        assertTrue(question instanceof ExistedCardConfirmActivity);
        assertTrue(shown("メールアドレスの認証が完了しました。"));
        return question;
    }

    /** Registers the email, verifies the card and sends the holder's name. */
    private Activity cardHolderName(PointServer.User card, String email, String surname, String name) {
        Activity question = registerEmail(email);
        click(question, R.id.tv_ok);
        Activity one = follow(question);
        type(one, R.id.et_member_no, card.memberNo);
        type(one, R.id.et_pin_code, "4321");
        click(one, R.id.tv_next);
        Activity two = next(one);
        assertTrue(two instanceof VerificationCardTwoActivity);
        type(two, R.id.et_first_name, surname);
        type(two, R.id.et_last_name, name);
        click(two, R.id.tv_send);
        return two;
    }

    /** A card issued at a counter, with its holder on record. */
    private PointServer.User addCard() {
        // An empty login id and password make a card holder without an app account; registration
        // later gives it the email as its login id.
        PointServer.User card = server.addUser("", "");
        card.securityCode = "4321";
        card.profile.putAll(PointServer.map("surname", "山田", "name", "花子", "kana_surname", "ヤマダ", "kana_name", "ハナコ",
                "gender", "2", "birthday_year", "1985", "birthday_month", "5", "birthday_day", "20", "post_no", "150-0043",
                "address1", "東京都", "address2", "渋谷区", "address3", "道玄坂1-2-3", "occupation", "1", "foreigner_flag", "0"));
        card.favorites.add(1);
        return card;
    }

    private void enterCode(Activity auth, String code) {
        VerificationCodeView boxes = auth.findViewById(R.id.view_verification_code);
        // Each child of the view is one box and takes one character, so the code's length sets how
        // many boxes are filled.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // Lets the view react to the typed characters before next is tapped.
        idle();
        click(auth, R.id.tv_next);
    }

    private Activity loginScreen() {
        PointPreference.save("first_splash", false);
        return launch();
    }

    /** Waits until the activity has started another one, and starts that. */
    private Activity next(Activity from) {
        // The next activity starts only after an asynchronous request, so it is awaited rather
        // than read at once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    private void submit(AlertDialog picker) {
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The first user with that login id, or null when none has one.
     */
    private PointServer.User user(String loginId) {
        for (PointServer.User u : server.users) {
            if (loginId.equals(u.loginId)) {
                return u;
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether a dialog with this title has been shown. */
    private static boolean shown(String title) {
        // getShownDialogs also lists dialogs already dismissed, so a short-lived success dialog
        // still counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.tv_dialog_title);
            // contentEquals compares the title with the view's CharSequence text, whatever
            // CharSequence type the view holds.
            if (t != null && title.contentEquals(t.getText())) {
                return true;
            }
        }
        return false;
    }
}
