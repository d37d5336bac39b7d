/*
 * Holds four optional body measurements on top of Stamp, with equality based on those four fields
 * only.
 */
package oOooooo.oOooooo.oOooooo0.oOooooo0.oOooooo.oOooooo0

import app.store.json.Stamp

class BodyData(var gender: Int? = null, var birth: Int? = null, var height: Int? = null, var weight: Int? = null) :
    Stamp() {

    /**
     * Inherited Stamp state is not compared, so records that differ only there count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BodyData) return false
        return gender == other.gender &&
                birth == other.birth &&
                height == other.height &&
                weight == other.weight
    }

    override fun hashCode(): Int {
        // Hashes the same four fields, with null counted as 0, so the hash stays consistent with
        // equals.
        var result = gender?.hashCode() ?: 0
        result = 31 * result + (birth?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BodyDataBase(gender=$gender, birth=$birth, height=$height, weight=$weight)"
    }

}
