// Stand-in name: remoteconfig.RemoteConfigSource is Firebase Remote Config (see com.google.firebase.remoteconfig.FirebaseRemoteConfig).
package remoteconfig

typealias RemoteConfigSource = com.google.firebase.remoteconfig.FirebaseRemoteConfig
