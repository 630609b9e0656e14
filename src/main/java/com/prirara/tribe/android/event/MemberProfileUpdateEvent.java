/*
 * Carries a Member in a final field, so the reference cannot be reassigned after construction.
 */
package com.prirara.tribe.android.event;

import com.prirara.tribe.android.model.entity.Member;

public class MemberProfileUpdateEvent {

    public final Member member;

    public MemberProfileUpdateEvent(Member member) {
        this.member = member;
    }
}
