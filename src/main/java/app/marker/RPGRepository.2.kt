package app.marker

import app.api.model.AdRequest
import app.api.model.AuthRequest
import app.api.model.DeviceInfo
import app.api.model.DeviceInfoRequest
import app.api.model.MessageItem
import app.api.model.PaymentRequest
import app.api.model.RedPacketInfo
import app.api.model.RewardInfo
import app.api.model.UserInfo
import app.api.model.UserInfo2
import app.api.model.UserProfile
import app.api.model.WithdrawResult
import app.rpg.repository.source.RpgDataSource
import app.redpack.api.RedPackApi
import app.redpack.service.RedPackService
import app.ui.counter.ItemCounter
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import common.cache.CacheValue
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RPGRepository : Marker {
    /**
     * 用户信息与余额相关的接口
     */
    val userDao: RedPackService by lazy { RedPackService() }

    /**
     * 接口
     * */
    val api: RedPackApi by lazy {
        RetrofitClient.apiService
    }

    /**
     * 本地数据库
     * */
    val database: AppDataBase by lazy { RoomClient.get() }

    /**
     * 群组消息处理实现
     * */
    val groupChat: RpgDataSource by lazy {
        GroupChatImpl(api, database)
    }


    companion object {
        private val instanceLazy by lazy { RPGRepository() }

        fun getInstance(): RPGRepository {
            return instanceLazy
        }
    }

    override suspend fun bindWx(head: String, nickName: String, openId: String): Flow<CacheValue<Any>> {
        return flow<CacheValue<Any>> {
            //请求接口，绑定用户
            val requestBody = UserInfo2(
                head = head,
                nickName = nickName,
                openId = openId
            ).toJsonRequestBody()

            val response = api.bindWx(requestBody)

            if (response.isOk() && response.hasData()) {
                //更新本地的用户信息
                val userEntity = userDao.getUserEntity()
                userEntity?.apply {
                    this.openId = openId
                    this.head = head
                    this.nickName = nickName
                    userDao.update(this)
                }
                emit(CacheValue.DataResult(response.data!!))
            } else {
                emit(CacheValue.ErrorResult(response.message))
            }

        }.catch { emit(CacheValue.ErrorResult(it.message)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取用户余额和用户信息
     * */
    override suspend fun fetchWallet(): Flow<CacheValue<RedPacketInfo>> {
        return flow {
            //result 是ApiResponse
            val requestBody = AuthRequest().toJsonRequestBody()
            val response = api.getWallet(requestBody)
            if (response.isOk() && response.hasData()) {
                //更新余额
                ItemCounter.balance().oO0oooO0(response.data!!.redTicket)
                emit(CacheValue.DataResult(response.data!!))
            } else {
                emit(CacheValue.ErrorResult(response.message))
            }
        }.catch { emit(CacheValue.ErrorResult(it.message)) }   //结合catch操作符中来捕获异常，
            .flowOn(Dispatchers.IO)
    }

    /**
     * 刷新用户信息
     * */
    override suspend fun refreshUser(): Flow<CacheValue<UserProfile>> {
        return flow<CacheValue<UserProfile>> {
            //请求userEntity
            val userEntity = userDao.getUserEntity()
            val response: UserEntityResponseWrap
            if (userEntity == null || !userEntity.isValid()) {
                //请求guest接口
                val requestBody = DeviceInfo().toJsonRequestBody()
                response = api.guestLogin(requestBody)
            } else {
                //根据userId来获取用户信息
                val requestBody = UserInfo().toJsonRequestBody()
                response = api.getUser(requestBody)
            }
            //result 是ApiResponse
            val userInfo = response.data
            if (response.isOk() && response.hasData()) {
                //更新余额s
                ItemCounter.balance().oO0oooO0(response.data!!.redTicket)
                //修改本地的身份
                groupChat.setRole(response.data!!.isNew())
                //更新用户信息
                userDao.update(userInfo!!)
                emit(CacheValue.DataResult(userInfo))
            } else {
                emit(CacheValue.ErrorResult(response.message))
            }
        }.catch { emit(CacheValue.ErrorResult(it.message)) }   //结合catch操作符中来捕获异常，
            .flowOn(Dispatchers.IO)
    }

    /**
     * 提现
     * */
    override suspend fun withdraw(
        gid: String,
        pid: String,
        redTicket: String
    ): Flow<CacheValue<WithdrawResult>> {
        return flow {
            //result 是ApiResponse
            val requestBody = PaymentRequest(
                money = redTicket,
                groupId = gid,
                pack = pid
            ).toJsonRequestBody()
            val response = api.withdraw(requestBody)
            if (response.isOk() && response.hasData()) {
                //修改余额
                ItemCounter.balance().oO0oooO0(response.data!!.redTicket)
                emit(CacheValue.DataResult(response.data!!))
            } else {
                emit(CacheValue.ErrorResult(response.message))
            }
        }.catch { emit(CacheValue.ErrorResult(it.message)) }   //结合catch操作符中来捕获异常，
            .flowOn(Dispatchers.IO)
    }

    /**
     * 快速奖励请求接口
     * */
    override suspend fun quickAward(
        gid: String,
        pid: String
    ): Flow<CacheValue<RewardInfo>> {
        return flow {
            //result 是ApiResponse
            val requestBody = AdRequest(
                groupId = gid,
                pack = pid
            ).toJsonRequestBody()
            val response = api.quickAwardCommon(requestBody)
            if (response.isOk() && response.hasData()) {
                ItemCounter.balance().oO0oooO0(response.data!!.redTicket)
                emit(CacheValue.DataResult(response.data!!))
            } else {
                emit(CacheValue.ErrorResult(response.message))
            }
        }.catch { emit(CacheValue.ErrorResult(it.message)) }   //结合catch操作符中来捕获异常，
            .flowOn(Dispatchers.IO)
    }


    /**
     * 根据类型获取数据列表
     * */
    override suspend fun queryList(type: Int): Flow<CacheValue<List<MessageItem>>> {
        return flow {
            val list = database.getGroupDao().getByType(type)
            if (list.isNotEmpty()) {
                emit(CacheValue.DataResult(list))
            } else {
                emit(CacheValue.ErrorResult(StringDecoder.decode(byteArrayOf(), 96)))
            }
        }.catch { emit(CacheValue.ErrorResult(it.message)) }   //结合catch操作符中来捕获异常，
            .flowOn(Dispatchers.IO)
    }


    /**
     * 获取用户基本信息
     * */
    override suspend fun fetchUserEntity(
        imei: String, idfa: String, sdkVer: String
    ): Flow<CacheValue<UserProfile>> {
        return flow {
            //请求接口
            val requestBody = DeviceInfoRequest(
                imei = imei,
                idfa = idfa,
                sdkVer = sdkVer
            ).toJsonRequestBody()
            //result 是ApiResponse
            val response = api.wxLogin(requestBody)
            if (response.isOk() && response.hasData()) {
                //缓存数据到本地中
                userDao.update(response.data!!)
                ItemCounter.balance().oO0oooO0(response.data!!.redTicket)
                //修改本地的身份
                groupChat.setRole(response.data!!.isNew())
                emit(CacheValue.DataResult(response.data!!))
            } else {
                emit(CacheValue.ErrorResult(response.message))
            }
        }.catch { emit(CacheValue.ErrorResult(it.message)) }   //结合catch操作符中来捕获异常，
            .flowOn(Dispatchers.IO)
    }
}
