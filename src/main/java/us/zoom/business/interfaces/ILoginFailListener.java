/*
 * Told when a sign-in fails because the account's password expired (with the page to renew it).
 */
package us.zoom.business.interfaces;

public interface ILoginFailListener {

    void onShowPasswordExpiredDialog(String url);
}
