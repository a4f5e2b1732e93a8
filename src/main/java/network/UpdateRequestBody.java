/*
 * The body of UPDATE: the login, the app version and the account values to change; an empty
 * value leaves that value as it is.
 */
package network;

public class UpdateRequestBody {
    public final String username, token, version, gpay, phonepe, paytm, bankname, account, ifsc, holder, branch, password;

    public UpdateRequestBody(String username, String token, String version, String gpay, String phonepe, String paytm,
                             String bankname, String account, String ifsc, String holder, String branch, String password) {
        this.username = username;
        this.token = token;
        this.version = version;
        this.gpay = gpay;
        this.phonepe = phonepe;
        this.paytm = paytm;
        this.bankname = bankname;
        this.account = account;
        this.ifsc = ifsc;
        this.holder = holder;
        this.branch = branch;
        this.password = password;
    }
}
