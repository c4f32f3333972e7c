package vip

/**
 * The VIP flag of the signed-in user for this run of the app. Login and the user-info refresh set
 * it from the server's `is_vip`; the base screens read it to show or hide their ads.
 */
object VipStateHolder {
    @JvmStatic
    var isVip: Boolean = false
}
