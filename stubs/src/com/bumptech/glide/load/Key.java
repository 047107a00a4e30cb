// Stands in for com.bumptech.glide.load.Key (Glide is not on the class path; same package and name,
// only the members used here): a cache key that writes its identity into a digest. DataCacheKey
// implements it.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface Key {
  void updateDigest(MessageDigest messageDigest);
}
