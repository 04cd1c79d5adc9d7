// Stand-in for the WeBank face-verify SDK's ID-number check (com.webank.facelight.tools.IdentifyCardValidate).
// Checks an 18-character mainland resident ID number: 17 digits and a check digit (0-9 or X), a real
// date of birth from 1900 up to today, and the ISO 7064 MOD 11-2 check digit.
package com.webank.facelight.tools;

import java.util.Calendar;

public class IdentifyCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Returns the id itself when it is valid, otherwise a message saying what is wrong.
     */
    public static String validate_effective(String id) {
        if (id == null || id.length() != 18) {
            return "身份证号码长度应该为18位。";
        }
        if (!id.substring(0, 17).matches("\\d{17}") || !id.substring(17).matches("[0-9X]")) {
            return "身份证号码除最后一位外都应为数字，最后一位可以为数字或X。";
        }
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        Calendar birth = Calendar.getInstance();
        birth.setLenient(false);
        birth.clear();
        birth.set(year, month - 1, day);
        try {
            birth.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return "身份证生日无效。";
        }
        if (year < 1900 || birth.after(Calendar.getInstance())) {
            return "身份证生日不在有效范围。";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (id.charAt(17) != CHECK_CODES.charAt(sum % 11)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return id;
    }
}
