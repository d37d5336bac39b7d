/*
 * Supplies a step screen with its data: seven task entries built once in init, floating coin
 * items, randomly numbered withdrawal messages, and user info fetched through a RunRepository.
 * Repository calls and the coin list are wrapped in emit from BaseViewModel, so those methods hand
 * back a LiveData for the caller to observe instead of a direct value. buildTaskList turns the
 * records of a CoinsPayload into TaskItem2 states, pairing a completed record that carries a
 * positive value with the next unfinished record. getTaskList returns the entries added in the
 * constructor.
 */
package step.viewmodel

import androidx.lifecycle.LiveData
import app.common.base.BaseViewModel
import app.network.model.CoinsPayload
import app.http.repository.RunRepository
import app.main.module.common.tasks.SuspenseItem
import app.main.module.common.tasks.TaskItem
import app.main.module.common.tasks.TaskItem2
import app.main.module.step.StepDrawables
import com.walk.remote.sdk.model.SuspenseConfig as CoroutineLauncher
import com.dn.cxs.common.entity.TaskType
import com.dn.cxs.common.http.repository.UserInfoType
import com.dn.cxs.step.view.adapter.SuspenseAdapter
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import androidx.lifecycle.MutableLiveData as MutableValue
import app.util2.DimenUtil

class StepViewModel : BaseViewModel() {

    /**
     * Only handed out by getTasks, which gives callers the list itself, so changes one caller
     * makes are seen by every later caller.
     */
    private val taskList = mutableListOf<TaskItem2>()

    /**
     * 用于存储和观察用户信息的变化
     */
    val stateLiveData = MutableValue<CoinsPayload>()

    /**
     * 任务入口列表
     */
    private val tasks: ArrayList<TaskItem> = ArrayList()

    /**
     * Created per view model instance; both user-info requests go through it.
     */
    private val repository: RunRepository = RunRepository()

    /**
     * Asks the repository to update user info of kind PACK for the given packId; the block either
     * returns a non-null CoinsPayload or throws IllegalStateException when the repository gives
     * null.
     */
    fun updateRedpacketInfo(packId: String): LiveData<CoinsPayload> {
        return emit {
            repository.updateUserInfo(UserInfoType.PACK, pack = packId) ?: throw IllegalStateException("no user info")
        }
    }
    /**
     * Walks records in order: type "0" records become Ready, or Waiting if an earlier done record
     * left a pending time, and every other type becomes Done. For example, [done with value 30,
     * "0", "0"] gives Done, Waiting(30), Ready, while ["0", "0"] ends as Waiting(now in seconds),
     * Ready after the final step.
     */
    fun buildTaskList(userInfo: CoinsPayload): List<TaskItem2>{
        val eventMap = mutableListOf<TaskItem2>()
        // -1 means no pending time; a positive value here waits to be attached to the next type
        // "0" record.
        var lastEventTime: Long = -1
        // 没有记录时列表保持为空
        for (task in userInfo.records ?: emptyList()) {
            if(task.type=="0"){
                // The pending time is used by exactly one record and then cleared, so a second
                // unfinished record after it falls through to Ready.
                if(lastEventTime>0){
                    eventMap.add(TaskItem2(task.id,TaskItem2.typeWaiting,(lastEventTime)))
                    lastEventTime = -1
                    continue
                }
                eventMap.add(TaskItem2(task.id,TaskItem2.typeReady))
                continue
            }
            val value = task.value
            // Values of zero or below leave any earlier pending time unchanged; a later positive
            // value overwrites one not yet consumed.
            if(value!=null && value.toInt()>0){
                lastEventTime = value.toLong()
            }
            eventMap.add(TaskItem2(task.id,TaskItem2.typeDone))
        }
        // Runs only when no pending time is left over from the loop; if the last done records set
        // a time that no type "0" record consumed, the first entry stays as it is.
        if(eventMap.size!=0 && lastEventTime==-1L){
            // Only a Ready first entry is switched; the fallback time is the current Unix time in
            // seconds.
            if(eventMap[0].type==TaskItem2.typeReady){
                eventMap[0].apply {
                    type = TaskItem2.typeWaiting
                    time = System.currentTimeMillis() / 1000
                }
            }
        }
        return eventMap
    }
    /**
     * Same flow as updateRedpacketInfo, but requests user info of kind OLD with no pack id.
     */
    fun updateNewInfo(): LiveData<CoinsPayload> {
        return emit {
            repository.updateUserInfo(UserInfoType.OLD) ?: throw IllegalStateException("no user info")
        }

    }
    /**
     * Each message embeds a four-digit string whose digits are drawn separately, so leading zeros
     * are kept (e.g. "0427").
     */
    fun generateWithdrawMessages(): List<String> {
        val messages = mutableListOf<String>()
        // The range 0..25 is inclusive, giving 26 messages.
        for (i in 0..25) {
            val number = ((0..9).random()).toString() + (0..9).random() +
                    (0..9).random() + (0..9).random()
            val message = "恭喜尾号${number}的用户成功提现100元"
            messages.add(message)
        }
        return messages
    }

    /**
     * Returns the backing list filled in init, typed as a read-only List.
     */
    fun getTaskList(): List<TaskItem> {
        return tasks
    }

    /**
     * Hands out the mutable list itself rather than a copy.
     */
    fun getTasks(): MutableList<TaskItem2> {
        return taskList
    }




    /**
     * Passed as the onClickRunnable of the coin tagged "suspense:gold:1"; the three objects below
     * pair with tags 2 to 4 in the same way.
     */
    object SuspenseGold1Click : Runnable {
        override fun run() {
        }
    }

    object SuspenseGold2Click : Runnable {
        override fun run() {
        }
    }

    object SuspenseGold3Click : Runnable {
        override fun run() {
        }
    }

    object SuspenseGold4Click : Runnable {
        override fun run() {
        }
    }

    /**
     * 悬浮金币列表
     */
    fun loadSuspenseData(
        olData: CoroutineLauncher,
        adapter: SuspenseAdapter?
    ): LiveData<ArrayList<SuspenseItem>> {
        // Builds up to four coins at two columns (16dp and 300dp from the left) and two rows (40dp
        // and 150dp from the top), converted to pixels through DimenUtil; with a null adapter all
        // four are returned, and with an adapter already holding every tag the list is empty.
        return emit {
            val items = ArrayList<SuspenseItem>()

            // 标签已存在时不再添加
            if (adapter == null || !adapter.hasItemWithTag("suspense:gold:1")) {
                items.add(
                    SuspenseItem(
                        itemType = StepDrawables.suspenseGold,
                        url = null,
                        unitText = "¥",
                        x = DimenUtil.dpToPx(16f),
                        y = DimenUtil.dpToPx(40f),
                        tag = "suspense:gold:1",
                        applyNightMode = true,
                        onClickRunnable = SuspenseGold1Click
                    )
                )
            }

            // Each tag check is independent, so only missing tags are added; e.g. if tags 1 and 3
            // are present, the result holds coins 2 and 4 in that order.
            if (adapter == null || !adapter.hasItemWithTag("suspense:gold:2")) {
                items.add(
                    SuspenseItem(
                        itemType = StepDrawables.suspenseGold,
                        url = null,
                        unitText = "¥",
                        x = DimenUtil.dpToPx(16f),
                        y = DimenUtil.dpToPx(150f),
                        tag = "suspense:gold:2",
                        applyNightMode = true,
                        onClickRunnable = SuspenseGold2Click
                    )
                )
            }

            if (adapter == null || !adapter.hasItemWithTag("suspense:gold:3")) {
                items.add(
                    SuspenseItem(
                        itemType = StepDrawables.suspenseGold,
                        url = null,
                        unitText = "¥",
                        x = DimenUtil.dpToPx(300f),
                        y = DimenUtil.dpToPx(40f),
                        tag = "suspense:gold:3",
                        applyNightMode = true,
                        onClickRunnable = SuspenseGold3Click
                    )
                )
            }

            if (adapter == null || !adapter.hasItemWithTag("suspense:gold:4")) {
                items.add(
                    SuspenseItem(
                        itemType = StepDrawables.suspenseGold,
                        url = null,
                        unitText = "¥",
                        x = DimenUtil.dpToPx(300f),
                        y = DimenUtil.dpToPx(150f),
                        tag = "suspense:gold:4",
                        applyNightMode = true,
                        onClickRunnable = SuspenseGold4Click
                    )
                )
            }

            // Last expression of the block, so this list is what emit delivers.
            items
        }
    }

    /**
     * Builds one rounded-rectangle background per task entry, all with a 10f corner radius and
     * differing only in fill colour.
     */
    init {
        // 创建DrawableLoader实例
        val tempShape = Shape.RECTANGLE
        val aTopDrawable =  DrawableLoader.create(tempShape).apply {
            cornerRadius(10f)
            solidColor("#FFF2F3")
        }
        // 创建TaskItem列表
        val iconScratchCard = StepDrawables.iconScratchCard
        val iconQuiz = StepDrawables.iconQuiz
        val taskItemUserRedPacket = StepDrawables.iconRedPacket
        val iconLottery = StepDrawables.iconLottery
        val taskItemUserCash = StepDrawables.iconWithdraw
        val taskItemUserWidget = StepDrawables.iconWidget
        val taskItemVideo = StepDrawables.iconVideo
        val aTopDrawable2 =  DrawableLoader.create(tempShape).apply {
            cornerRadius(10f)
            solidColor("#F9F5FF")
        }
        val aTopDrawable3 =  DrawableLoader.create(tempShape).apply {
            cornerRadius(10f)
            solidColor("#FFF2F0")
        }
        val aTopDrawable4 =  DrawableLoader.create(tempShape).apply {
            cornerRadius(10f)
            solidColor("#FFF9F4")
        }
        val aTopDrawable5 =  DrawableLoader.create(tempShape).apply {
            cornerRadius(10f)
            solidColor("#FFF2F3")
        }
        val aTopDrawable6 =  DrawableLoader.create(tempShape).apply {
            cornerRadius(10f)
            solidColor("#F9F5FF")
        }
        val aTopDrawable7 =  DrawableLoader.create(tempShape).apply {
            cornerRadius(10f)
            solidColor("#F1F8FF")
        }
        // This order is the order in which getTaskList returns the entries; the widget and video
        // entries pass null as their second text.
        tasks.addAll(
            arrayListOf(
                TaskItem(
                    "刮卡中大奖",
                    "华为手机",
                    "刮出一部手机",
                    iconScratchCard,
                    TaskType.GGL,
                    aTopDrawable
                ),
                TaskItem("答题赚钱", "NEW", "答题越多赚越多", iconQuiz, TaskType.PHRASE, aTopDrawable2),
                TaskItem("天天抢红包", "热门", "最多可得20", taskItemUserRedPacket, TaskType.REDPACKET, aTopDrawable3),
                TaskItem("幸运大转盘", "+88元", "最高可得88元", iconLottery, TaskType.LOTTERY, aTopDrawable4),
                TaskItem("立即提现5元", "+5元", "5元立马到手", taskItemUserCash, TaskType.WITHDRAWAL, aTopDrawable5),
                TaskItem("桌面小组件", null, "方便快捷", taskItemUserWidget, TaskType.WIDGET, aTopDrawable6),
                TaskItem("看视频天天赚", null, "最高可领88元", taskItemVideo, TaskType.VIDEO, aTopDrawable7)
            )
        )
    }
}
