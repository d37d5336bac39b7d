package app.scene.base

/** A popup scene that a trigger hands on once its conditions are met. */
abstract class BaseScene {
    abstract val type: String
}
