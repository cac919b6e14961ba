/*
 * Lists the consent kinds; ordinal() gives each kind's position in consent strings.
 */
package analytics;

/** The kinds of consent, in the fixed order that consent strings use. */
public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
