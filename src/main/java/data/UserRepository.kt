/*
 * Wraps each UserService call in apiCall, so every account, article and order call returns a
 * Result. Code 200 gives Success(data), another code a Failure with the server's msg, and an
 * exception a Failure with code -1.
 */
package data

import com.ralterix.android.repository.network.api.service.UserService

/** Account info and assets, body data, feedback, articles, VIP plans and orders. */
class UserRepository(private val service: UserService) {
    suspend fun feedback(intro: String, mobile: String? = null) = apiCall { service.feedback(intro, mobile) }

    suspend fun giveNew(map: HashMap<String, String> = HashMap()) = apiCall { service.giveNew(map) }

    /**
     * Both asset and info default to an empty parameter map.
     */
    suspend fun assetInfo(map: HashMap<String, String> = HashMap()) = apiCall { service.getAssetInfo(map) }

    suspend fun userInfo(map: HashMap<String, String> = HashMap()) = apiCall { service.getUserInfo(map) }

    suspend fun saveBodyData(map: HashMap<String, String>) = apiCall { service.saveBodyData(map) }

    /**
     * Takes no parameters; the account is known to the server only through the token header the
     * interceptor adds.
     */
    suspend fun bodyData() = apiCall { service.getBodyData() }

    suspend fun articles(map: HashMap<String, String>) = apiCall { service.getArticleList(map) }

    suspend fun vipList(payContentId: String) = apiCall { service.getVipList(payContentId) }

    /**
     * orderCreate returns an order whose orderNo is then passed with the same payType to payment,
     * which yields the WeChat or Alipay parameters.
     */
    suspend fun orderCreate(productId: String, payType: String) = apiCall { service.orderCreate(productId, payType) }

    suspend fun payment(orderNo: String, payType: String) = apiCall { service.payment(orderNo, payType) }
}
