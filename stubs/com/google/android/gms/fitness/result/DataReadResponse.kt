// Stand-in for Google Fit's DataReadResponse (play-services-fitness): the buckets a history read returns.
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket

class DataReadResponse(val buckets: List<Bucket>)
