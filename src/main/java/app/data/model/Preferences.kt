package app.data.model

class Preferences {
    var token: String = ""
    var userName: String = ""
    var region: String = ""
    var locale: String = ""
    var endpoint: String = ""
    var note: String = ""
    var label: String = ""
    var tag: String = ""
}
