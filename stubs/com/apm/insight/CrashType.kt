// Stand-in for the crash SDK's crash type (the SDK is not served): the report2 callbacks and
// registry key their entries by it; no built code names a type of its own.
package com.apm.insight

enum class CrashType
