package app.databinding

/** The home screen's binding under the name the ad listeners read it by. */
typealias MainBinding = databinding.MainBinding
