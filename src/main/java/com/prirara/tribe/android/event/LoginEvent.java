/*
 * Carries the Member given to the constructor in a public, mutable field.
 */
package com.prirara.tribe.android.event;

import com.prirara.tribe.android.model.entity.Member;

public class LoginEvent {

    public Member member;

    public LoginEvent(Member member) {
        this.member = member;
    }
}
