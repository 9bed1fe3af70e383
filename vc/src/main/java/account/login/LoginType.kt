/*
 * Login providers, each carrying its lowercase string identifier in TYPE.
 */
package account.login

enum class LoginType(val TYPE : String){
    FACEBOOK("facebook"),
    GOOGLE("google"),
    MOBILE("mobile");
}
