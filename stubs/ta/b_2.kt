// Stand-in name: ta.b_2 is Firebase Remote Config (see com.google.firebase.remoteconfig.FirebaseRemoteConfig).
package ta

typealias b_2 = com.google.firebase.remoteconfig.FirebaseRemoteConfig
