/*
 * Holds a small workout summary, builds it from a JSON object or from a full WorkoutData, and
 * writes a list of summaries to a JSON array under the same keys that parseJson reads.
 */
package com.vk.superapp.api.dto.vkworkout

import com.vk.core.extensions.getStringOrNull
import org.json.JSONArray
import org.json.JSONObject

data class WorkoutDataLight(
    val id: String,
    val timeStamp: Long,
    val title: String?,
    val calories: Int,
) {
    companion object {
        /**
         * getString and getLong throw JSONException when id or timestamp is missing, while a
         * missing calories value becomes 0.
         */
        fun parseJson(json: JSONObject): WorkoutDataLight {
            val workoutId = json.getString("id")
            val endTimeStamp = json.getLong("timestamp")
            val workoutTitle = json.getStringOrNull("title")
            val calories = json.optInt("calories", 0)

            return WorkoutDataLight(workoutId, endTimeStamp, workoutTitle, calories)
        }

        fun parseWorkoutData(workoutData: WorkoutData): WorkoutDataLight =
            WorkoutDataLight(
                id = workoutData.id,
                timeStamp = workoutData.endTime ?: System.currentTimeMillis(),
                title = workoutData.title,
                calories = workoutData.details.calories
            )

        fun workoutsToJson(workouts: List<WorkoutDataLight>): JSONArray {
            return JSONArray().apply {
                workouts.forEach {
                    put(
                        JSONObject().apply {
                            put("id", it.id)
                            put("timestamp", it.timeStamp)
                            // A null title makes org.json drop the key instead of storing null.
                            put("title", it.title)
                            put("calories", it.calories)
                        }
                    )
                }
            }
        }
    }
}
