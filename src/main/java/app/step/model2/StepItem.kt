package app.step.model2

class StepItem(var isChecked: Boolean, val max:Int,val progress:Int,val time:Long) {
    override  fun equals(other: Any?): Boolean {
        // Equality covers all four fields, including the mutable isChecked.
        return if (this === other) true else other is StepItem && this.isChecked == other.isChecked && this.max == other.max && this.progress == other.progress && this.time == other.time
    }

    /**
     * Changing isChecked changes the hash, so don't change it while the item is a hash key.
     */
    override  fun hashCode(): Int {
        return (((if (this.isChecked) 1 else 0) * 31 + this.max) * 31 + this.progress) * 31 + this.time.hashCode()
    }

    override  fun toString(): String {
        return "StepItem(isChecked=" + this.isChecked  + ", max=" + this.max + ", progress=" + this.progress +", time=" + this.time +
                ")"
    }
}
