/*
 * Checks phone-number validity with libphonenumber. Numbers without an international prefix are
 * read in the "CN" region. Input that fails to parse returns false instead of throwing.
 */
package com.prirara.tribe.android.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public class PhoneNumberUtils {
    private static final PhoneNumberUtil INSTANCE = PhoneNumberUtil.getInstance();

    private PhoneNumberUtils() {
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        boolean isValid = false;
        try {
            // Parse failures fall through to the initial false.
            PhoneNumber number = INSTANCE.parse(phoneNumber, "CN");
            isValid = INSTANCE.isValidNumber(number);
        } catch (NumberParseException e) {
        }
        return isValid;
    }
}
