package app.databinding

/** The settings screen's binding under the name its click listener reads it by. */
typealias SettingBinding = databinding.ActivitySettingBinding
