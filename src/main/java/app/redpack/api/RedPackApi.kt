/*
 * Defines the Retrofit HTTP contract for the red-pack user and message endpoints. Every endpoint
 * is a POST whose single string argument is sent as the "value" query parameter rather than as a
 * request body. Eight of the nine calls are suspend functions that return a typed response
 * wrapper. sendMessage instead returns an RxJava Observable, so callers subscribe to it rather
 * than await it.
 */
package app.redpack.api

import com.mc.cpyr.rgp.model.data.BindWxResponseWrap
import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.data.WalletResponseWrap
import com.mc.cpyr.rgp.model.data.WithdrawResponseWrap
import io.reactivex.rxjava3.core.Observable as oO0oooO0_2
import retrofit2.http.POST as oo00o00O_2
import retrofit2.http.Query as oo0O0oo_2

interface RedPackApi {
    @oo00o00O_2("/redPackUser/v5/guest_login")
    suspend fun guestLogin(@oo0O0oo_2("value") body: String): UserEntityResponseWrap

    @oo00o00O_2("/redPackUser/v5/wx_login")
    suspend fun wxLogin(@oo0O0oo_2("value") body: String): UserEntityResponseWrap

    @oo00o00O_2("/redPackUser/v5/get_user")
    suspend fun getUser(@oo0O0oo_2("value") body: String): UserEntityResponseWrap

    @oo00o00O_2("/redPackUser/v5/wallet")
    suspend fun getWallet(@oo0O0oo_2("value") body: String): WalletResponseWrap

    @oo00o00O_2("/redPackUser/v5/quick_award_common")
    suspend fun quickAwardCommon(@oo0O0oo_2("value") body: String): QuickAwardResponseWrap

    @oo00o00O_2("/redPackUser/v5/withdraw")
    suspend fun withdraw(@oo0O0oo_2("value") body: String): WithdrawResponseWrap

    @oo00o00O_2("/redPackUser/v5/bind_wx")
    suspend fun bindWx(@oo0O0oo_2("value") body: String): BindWxResponseWrap
    @oo00o00O_2("/redPackMsg/v1/get_session")
    suspend fun getSession(@oo0O0oo_2("value") body: String): GroupChatResponseWrap

    /**
     * Unlike the other paths, this one has no leading slash. Retrofit therefore resolves it
     * relative to the base URL's path instead of the host root.
     */
    @oo00o00O_2("redPackMsg/v1/send_msg")
    fun sendMessage(@oo0O0oo_2("value") body: String): oO0oooO0_2<GroupMsgResponseWrap>
}
