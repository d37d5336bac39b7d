package app.marker

import androidx.room.Room

import com.mc.cpyr.rgp.model.source.local.db.AppDataBase

import kotlinx.coroutines.flow.FlowCollector

import app.logging.VersionCheck
import app.logging.LogManager
import app.base.core.common.data.state.CacheValue
import app.base.core.common.data.global.context.AppContextProvider
import app.api.model.UserProfile
import app.api.model.RedPacketInfo
import app.util.text.codec.strings.StringDecoder2
import app.util.text.codec.strings.StringDecoder

class RPGRepository {

    private object RepositoryProvider : () -> RPGRepository {
        override fun invoke() = RPGRepository()
    }

    /**构建应用数据库*/
    object AppDatabaseProvider : () -> AppDataBase {
        override fun invoke(): AppDataBase =
            Room.databaseBuilder(
                AppContextProvider.getApplication(),
                AppDataBase::class.java,
                StringDecoder.decode(byteArrayOf(), 150)
            ).o0oOoo00().oOoooO0().oO0O0oo0()
    }

    object RepositoryLoadHandler {
        /**
         * @param flowCollector 输出流
         * @param cause 异常信息
         */
        suspend fun createHandler(
            flowCollector: FlowCollector<CacheValue<RedPacketInfo>>,
            cause: Throwable,
        ) {
            if (VersionCheck.isAtLeast(1)) {
                val logger = LogManager.getLogger(
                    StringDecoder2.decode(byteArrayOf(), 130) + FlowCollector::class.java.simpleName
                )
                logger.error(cause.message?.toString())
            }
            flowCollector.emit(CacheValue.ErrorResult(StringDecoder.decode(byteArrayOf(), 9)))
        }
    }

    object RepositoryRetryHandler {
        /**
         * @param flowCollector 输出流
         * @param cause 异常信息
         */
        suspend fun createHandler(
            flowCollector: FlowCollector<CacheValue<UserProfile>>,
            cause: Throwable,
        ) {
            if (VersionCheck.isAtLeast(1)) {
                val logger = LogManager.getLogger(
                    StringDecoder.decode(byteArrayOf(), 215) + FlowCollector::class.java.simpleName
                )
                logger.error(cause.message?.toString())
            }

            flowCollector.emit(CacheValue.ErrorResult(StringDecoder2.decode(byteArrayOf(), 135)))
        }
    }

    object RepositoryErrorHandler {
        /**
         * @param flowCollector 输出流
         * @param cause 异常信息
         */
        suspend fun createHandler(
            flowCollector: FlowCollector<CacheValue<UserProfile>>,
            cause: Throwable,
        ) {
            if (VersionCheck.isAtLeast(1)) {
                val logger = LogManager.getLogger(
                    StringDecoder.decode(byteArrayOf(), 214) + FlowCollector::class.java.simpleName
                )
                logger.error(cause.message?.toString())
            }

            flowCollector.emit(CacheValue.ErrorResult(StringDecoder2.decode(byteArrayOf(), 242)))
        }
    }
}
