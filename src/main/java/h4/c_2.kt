package h4

import com.bumptech.glide.request.target.CustomTarget

/** The minified name of Glide's CustomTarget. */
typealias c_2<T> = CustomTarget<T>
