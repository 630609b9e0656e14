/*
 * An empty marker class with no fields, so only its type conveys meaning.
 */
package com.prirara.tribe.android.event;

public class LogoutEvent {
}
