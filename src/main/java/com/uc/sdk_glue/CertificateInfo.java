/*
 * Builds a one-line text description of an SSL certificate from its issuer and subject names, a
 * state number and its validity period. describe reads the issuer and subject distinguished-name
 * strings and hands each to parseDName, which returns a map whose four reported fields start as
 * "unknown". It then joins key=value pairs with the caller's separator. A null certificate yields
 * an empty string.
 */
package com.uc.sdk_glue;

import android.net.http.SslCertificate;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class CertificateInfo {
    // Distinguished name fields reported for issuer and subject
    static private final String[] DN_FIELDS = new String[]{
            "C", "O", "OU", "CN"
    };

    public static String describe(SslCertificate certificate, int errorCode, String separator) {
        if (certificate == null) {
            return "";
        }

        Map<String, String> issuedBy = parseDName(certificate.getIssuedBy().getDName());
        Map<String, String> issuedTo = parseDName(certificate.getIssuedTo().getDName());
        // Formats as year/month/day with an English locale, and the two dates are joined with "-"
        // in the output.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        String validNotBeforeDate = df.format(certificate.getValidNotBeforeDate());
        String validNotAfterDate = df.format(certificate.getValidNotAfterDate());
        // certificateState is the error code shifted down by two, so errorCode 5 is reported as 3.
        // Any of the four fields missing from a name prints as "unknown".
        StringBuilder sb = new StringBuilder()
                .append("issuerCountry=")
                .append(issuedBy.get("C"))
                .append(separator)
                .append("issuerInstitution=")
                .append(issuedBy.get("O"))
                .append(separator)
                .append("issuerDepartment=")
                .append(issuedBy.get("OU"))
                .append(separator)
                .append("issuerName=")
                .append(issuedBy.get("CN"))
                .append(separator)
                .append("subjectCountry=")
                .append(issuedTo.get("C"))
                .append(separator)
                .append("subjectInstitution=")
                .append(issuedTo.get("O"))
                .append(separator)
                .append("subjectDepartment=")
                .append(issuedTo.get("OU"))
                .append(separator)
                .append("subjectName=")
                .append(issuedTo.get("CN"))
                .append(separator)
                .append("certificateState=")
                .append((errorCode - 2))
                .append(separator)
                .append("validDate=")
                .append(validNotBeforeDate)
                .append("-")
                .append(validNotAfterDate);
        return sb.toString();
    }

    /**
     * Splits on commas not preceded by a backslash, then splits each part on '=' and strips
     * backslashes from the value, so "CN=a\,b,O=x" gives CN "a,b" and O "x". Keys are not trimmed,
     * so ", O=x" stores " O" and O stays "unknown". A part without '=' or a null input throws,
     * which ends the loop but keeps the entries stored so far.
     */
    private static Map<String, String> parseDName(String dName) {
        Map<String, String> res = new HashMap<String, String>();
        for (String key : DN_FIELDS) {
            res.put(key, "unknown");
        }
        try {
            String[] commaParts = dName.split("(?<!\\\\)\\,");
            for (String part : commaParts) {
                String[] equalParts = part.split("=");
                res.put(equalParts[0], equalParts[1].replace("\\", ""));
            }
        } catch (Exception exp) {
            // Keep the default "unknown" value.
        }
        return res;
    }
}
