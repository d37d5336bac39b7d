/*
 * Repository that joins signed calls on RedPackApi, a stored user entity held through
 * RedPackService, a Room database and the shared balance in ItemCounter.counter. Each public
 * suspend function returns a cold Flow that builds a request model, signs it with getSignature,
 * calls the api and, when the response is ok and has data, updates local state before emitting
 * DataResult; otherwise it emits ErrorResult with the response message. The catch operator turns
 * any exception thrown upstream into ErrorResult, and flowOn(Dispatchers.IO) runs the request and
 * the local writes on the IO dispatcher. The database and GroupChatImpl share one Lazy, so they
 * use the same database instance.
 */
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
import app.network.result.CacheValue
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.room.Room
import kotlinx.coroutines.flow.FlowCollector
import app.logging.VersionCheck
import app.logging.LogManager
import app.fragment.router.AppContext as AppContextProvider
import app.redpack.api.RedPackClient
import app.util.text.codec.strings.StringDecoder2

class RPGRepository : Marker {
    /**
     * 用户信息与余额相关的接口
     */
    val userDao: RedPackService by lazy { RedPackService }

    /**
     * 接口
     * */
    val api: RedPackApi by lazy {
        // Built on first access and then reused by every request method in this class.
        RedPackClient.getApi()
    }

    /**
     * 本地数据库
     * */
    private val databaseLazy = lazy { AppDatabaseProvider() }
    /**
     * Delegates to databaseLazy, so reading this property and GroupChatImpl share one Lazy, and
     * whichever uses it first triggers AppDatabaseProvider.
     */
    val database: AppDataBase by databaseLazy

    /**
     * 群组消息处理实现
     * */
    val groupChat: RpgDataSource by lazy {
        // The Lazy itself is passed rather than the database, so building groupChat does not open
        // the database.
        GroupChatImpl(api, databaseLazy)
    }


    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * get the same single repository.
         */
        private val instanceLazy by lazy { RPGRepository() }

        fun getInstance(): RPGRepository {
            return instanceLazy
        }
    }

    suspend fun bindWx(head: String, nickName: String, openId: String): Flow<CacheValue<Any>> {
        // Nothing runs until the flow is collected, and each new collection sends the bind request
        // again.
        return flow<CacheValue<Any>> {
            //请求接口，绑定用户
            val requestBody = UserInfo2(
                head = head,
                nickName = nickName,
                openId = openId
            ).getSignature()

            val response = api.bindWx(requestBody)

            // Both checks must pass; data is read with !! only in this branch, and a
            // NullPointerException there would still be caught below and emitted as ErrorResult.
            if (response.isOk() && response.hasData()) {
                //更新本地的用户信息
                val userEntity = userDao.getService()
                // With no stored user the local copy is left unchanged, but DataResult is still
                // emitted.
                userEntity?.apply {
                    this.openId = openId
                    this.head = head
                    this.nickName = nickName
                    // Writes the mutated entity back so the new openId, head and nickName persist
                    // past this call.
                    userDao.setService(this)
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
    suspend fun fetchWallet(): Flow<CacheValue<RedPacketInfo>> {
        return flow {
            //result 是ApiResponse
            val requestBody = AuthRequest().getSignature()
            val response = api.getWallet(requestBody)
            // The balance is posted before DataResult is emitted, so counter observers are updated
            // before or alongside the collector.
            if (response.isOk() && response.hasData()) {
                //更新余额
                ItemCounter.counter.postValue(response.data!!.redTicket)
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
    suspend fun refreshUser(): Flow<CacheValue<UserProfile>> {
        return flow<CacheValue<UserProfile>> {
            //请求userEntity
            val userEntity = userDao.getService()
            val response: UserEntityResponseWrap
            // A missing stored user, or one whose isValid is false, falls back to guest login;
            // otherwise the stored identity is refreshed through getUser. Both paths fill the same
            // UserEntityResponseWrap.
            if (userEntity == null || !userEntity.isValid()) {
                //请求guest接口
                val requestBody = DeviceInfo().getSignature()
                response = api.guestLogin(requestBody)
            } else {
                //根据userId来获取用户信息
                val requestBody = UserInfo().getSignature()
                response = api.getUser(requestBody)
            }
            //result 是ApiResponse
            val userInfo = response.data
            // On success the order is balance, group chat flag from isNewUser, then the stored
            // user, so the local state is fully updated before the result is emitted.
            if (response.isOk() && response.hasData()) {
                //更新余额s
                ItemCounter.counter.postValue(response.data!!.redTicket)
                //修改本地的身份
                groupChat.setEnabled(response.data!!.isNewUser())
                //更新用户信息
                userDao.setService(userInfo!!)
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
    suspend fun withdraw(
        gid: String,
        pid: String,
        redTicket: String
    ): Flow<CacheValue<WithdrawResult>> {
        // Parameters map onto the request as redTicket to amount, gid to type and pid to userType.
        return flow {
            //result 是ApiResponse
            val requestBody = PaymentRequest(
                amount = redTicket,
                type = gid,
                userType = pid
            ).getSignature()
            val response = api.withdraw(requestBody)
            // The balance is replaced with the redTicket in the withdraw response rather than
            // being reduced locally.
            if (response.isOk() && response.hasData()) {
                //修改余额
                ItemCounter.counter.postValue(response.data!!.redTicket)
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
    suspend fun quickAward(
        gid: String,
        pid: String
    ): Flow<CacheValue<RewardInfo>> {
        // Parameters map onto the request as gid to ecpm and pid to scene.
        return flow {
            //result 是ApiResponse
            val requestBody = AdRequest(
                ecpm = gid,
                scene = pid
            ).getSignature()
            val response = api.quickAwardCommon(requestBody)
            if (response.isOk() && response.hasData()) {
                ItemCounter.counter.postValue(response.data!!.redTicket)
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
    suspend fun queryList(type: Int): Flow<CacheValue<List<MessageItem>>> {
        return flow {
            // Room query runs on the IO dispatcher through flowOn below.
            val list = database.groupChatDao().findByIndex(type)
            // An empty list is reported as ErrorResult with a fixed decoded message, so collectors
            // never receive an empty DataResult.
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
    suspend fun fetchUserEntity(
        imei: String, idfa: String, sdkVer: String
    ): Flow<CacheValue<UserProfile>> {
        // Same login handling as refreshUser, except the stored user is written before the balance
        // and the group chat flag.
        return flow {
            //请求接口
            val requestBody = DeviceInfoRequest(
                imei = imei,
                idfa = idfa,
                sdkVer = sdkVer
            ).getSignature()
            //result 是ApiResponse
            val response = api.wxLogin(requestBody)
            if (response.isOk() && response.hasData()) {
                //缓存数据到本地中
                userDao.setService(response.data!!)
                ItemCounter.counter.postValue(response.data!!.redTicket)
                //修改本地的身份
                groupChat.setEnabled(response.data!!.isNewUser())
                emit(CacheValue.DataResult(response.data!!))
            } else {
                emit(CacheValue.ErrorResult(response.message))
            }
        }.catch { emit(CacheValue.ErrorResult(it.message)) }   //结合catch操作符中来捕获异常，
            .flowOn(Dispatchers.IO)
    }


    /**
     * Each invoke builds a new RPGRepository, separate from the instance returned by getInstance.
     */
    private object RepositoryProvider : () -> RPGRepository {
        override fun invoke() = RPGRepository()
    }

    /**构建应用数据库*/
    object AppDatabaseProvider : () -> AppDataBase {
        /**
         * Every invoke builds a new database; within this class it is only invoked once, through
         * databaseLazy. fallbackToDestructiveMigration lets Room drop and recreate the tables when
         * the schema version changes without a migration, losing stored rows, and
         * allowMainThreadQueries lets queries run on the main thread.
         */
        override fun invoke(): AppDataBase =
            Room.databaseBuilder(
                AppContextProvider.application,
                AppDataBase::class.java,
                StringDecoder.decode(byteArrayOf(), 150)
            ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
    }

    /**
     * Its parameters match a catch block for a Flow of CacheValue<RedPacketInfo>: it logs the
     * cause and then emits a fixed error.
     */
    object RepositoryLoadHandler {
        /**
         * @param flowCollector 输出流
         * @param cause 异常信息
         */
        suspend fun createHandler(
            flowCollector: FlowCollector<CacheValue<RedPacketInfo>>,
            cause: Throwable,
        ) {
            // Logging happens only when VersionCheck.isSdkAtLeast(1) holds; the error is emitted
            // either way.
            if (VersionCheck.isSdkAtLeast(1)) {
                val logger = LogManager.getLogger(
                    StringDecoder2.decode(byteArrayOf(), 130) + FlowCollector::class.java.simpleName
                )
                logger.error(cause.message?.toString())
            }
            // The emitted message is a fixed decoded string, not the cause's message, so the
            // collector cannot see the original exception text.
            flowCollector.emit(CacheValue.ErrorResult(StringDecoder.decode(byteArrayOf(), 9)))
        }
    }

    /**
     * Same shape as RepositoryLoadHandler but typed for CacheValue<UserProfile>, with its own
     * logger prefix and error message.
     */
    object RepositoryRetryHandler {
        /**
         * @param flowCollector 输出流
         * @param cause 异常信息
         */
        suspend fun createHandler(
            flowCollector: FlowCollector<CacheValue<UserProfile>>,
            cause: Throwable,
        ) {
            if (VersionCheck.isSdkAtLeast(1)) {
                val logger = LogManager.getLogger(
                    StringDecoder.decode(byteArrayOf(), 215) + FlowCollector::class.java.simpleName
                )
                logger.error(cause.message?.toString())
            }

            flowCollector.emit(CacheValue.ErrorResult(StringDecoder2.decode(byteArrayOf(), 135)))
        }
    }

    /**
     * Same logic as RepositoryRetryHandler; only the decoded logger prefix and emitted message
     * arguments differ.
     */
    object RepositoryErrorHandler {
        /**
         * @param flowCollector 输出流
         * @param cause 异常信息
         */
        suspend fun createHandler(
            flowCollector: FlowCollector<CacheValue<UserProfile>>,
            cause: Throwable,
        ) {
            if (VersionCheck.isSdkAtLeast(1)) {
                val logger = LogManager.getLogger(
                    StringDecoder.decode(byteArrayOf(), 214) + FlowCollector::class.java.simpleName
                )
                // message may be null, so a null is passed to the logger rather than the text
                // "null".
                logger.error(cause.message?.toString())
            }

            flowCollector.emit(CacheValue.ErrorResult(StringDecoder2.decode(byteArrayOf(), 242)))
        }
    }
}
