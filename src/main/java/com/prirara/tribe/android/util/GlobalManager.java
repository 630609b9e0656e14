package com.prirara.tribe.android.util;

import android.content.Intent;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.event.LoginEvent;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.model.entity.Member;

import in.workarounds.bundler.Bundler;

/**
 * Keeps the signed-in session in the preferences, where the rest of the app reads it: the session
 * token, the user's nickname, and the member's id, avatar and role.
 */
public class GlobalManager {

    private GlobalManager() {
    }

    /**
     * LoginRegisterActivity closes on the LoginEvent posted here.
     */
    public static void onLogin(Member user) {
        MagicTribeApplication.getSharedPreference()
                .put("session_token", user.sessionToken)
                .put("user_nickname", user.nickName);
        RxBus.get().post(new LoginEvent(user));
    }

    public static void onUserInit(Member user, Member member) {
        onUserUpdate(user);
    }

    public static void onUserUpdate(Member user) {
        MagicTribeApplication.getSharedPreference().put("user_nickname", user.nickName);
    }

    public static void onMemberInit(Member member) {
        MagicTribeApplication.getSharedPreference()
                .put("member_id", member.id)
                .put("member_avatar", member.avatarUrl)
                .put("member_role", member.role);
    }

    /**
     * MainActivity and PersonalActivity refresh on the MemberProfileUpdateEvent posted here.
     */
    public static void onMemberUpdate(Member member) {
        MagicTribeApplication.getSharedPreference()
                .put("member_avatar", member.avatarUrl)
                .put("user_nickname", member.nickName);
        RxBus.get().post(new MemberProfileUpdateEvent(member));
    }

    /**
     * Clears the session and opens LoginRegisterActivity in a new task, which closes every other
     * screen. Needs no activity: MessageFactory calls it when the server refuses the session.
     */
    public static void onLogout() {
        MagicTribeApplication.getSharedPreference()
                .remove("session_token")
                .remove("user_nickname")
                .remove("member_id")
                .remove("member_avatar")
                .remove("member_role");
        Intent intent = Bundler.loginRegisterActivity().intent(MagicTribeApplication.getContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MagicTribeApplication.getContext().startActivity(intent);
    }
}
