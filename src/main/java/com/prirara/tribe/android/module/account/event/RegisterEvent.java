/*
 * Empty class whose type alone is what ILoginRegisterView.onRegisterEvent subscribes to.
 */
package com.prirara.tribe.android.module.account.event;

public class RegisterEvent {
}
