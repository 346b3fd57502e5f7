package com.dravelio.ring.user.healthconnect

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import kotlinx.coroutines.runBlocking
import app.util.JsonUtils
import logging.Logger
import java.time.Instant
import kotlin.reflect.KClass

/**
 * Blocking wrapper for Health Connect reads.
 */
object HealthConnectReader {

    /**
     * Deletes heart rate records from Health Connect by time range.
     */
    @JvmStatic
    fun deleteHeartRateRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant
    ) = runBlocking {
        // runBlocking holds the calling thread until the delete finishes. No origin filter is set,
        // so every heart rate record in the range that this app may delete is removed, and
        // failures propagate to the caller.
        client.deleteRecords(
            recordType = HeartRateRecord::class,
            timeRangeFilter = TimeRangeFilter.between(start, end)
        )
    }

    /**
     * Deletes the given records of one type from Health Connect by their ids.
     */
    @JvmStatic
    fun <T : Record> deleteRecordsBlocking(
        client: HealthConnectClient,
        recordType: KClass<T>,
        records: List<T>
    ) = runBlocking {
        client.deleteRecords(recordType, records.map { it.metadata.id }, emptyList())
    }

    /**
     * Reads the permissions granted to this app.
     */
    @JvmStatic
    fun getGrantedPermissionsBlocking(client: HealthConnectClient): Set<String> = runBlocking {
        client.permissionController.getGrantedPermissions()
    }

    /**
     * Reads Health Connect blood oxygen records in a time range filtered by package name.
     */
    @JvmStatic
    fun readBloodOxygenRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant,
        packageName: String
    ): List<OxygenSaturationRecord> = runBlocking {
        // Limits results to records written by packageName. Records from other apps in the same
        // range are left out even when the caller has permission to read them.
        val origins = setOf(DataOrigin(packageName))
        val request = ReadRecordsRequest(
            recordType = OxygenSaturationRecord::class,
            timeRangeFilter = TimeRangeFilter.between(start, end),
            dataOriginFilter = origins
        )
        // Exceptions from the read, such as a missing permission, propagate to the caller, unlike
        // the exercise read.
        readAllPages(client, request)
    }

    /**
     * Reads Health Connect distance records in a time range filtered by package name.
     */
    @JvmStatic
    fun readDistanceRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant,
        packageName: String
    ): List<DistanceRecord> = runBlocking {
        val origins = setOf(DataOrigin(packageName))
        val request = ReadRecordsRequest(
            recordType = DistanceRecord::class,
            timeRangeFilter = TimeRangeFilter.between(start, end),
            dataOriginFilter = origins
        )
        readAllPages(client, request)
    }

    /**
     * Reads Health Connect exercise session records in a time range filtered by package name.
     */
    @JvmStatic
    fun readExerciseRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant,
        packageName: String
    ): List<ExerciseSessionRecord> = runBlocking {
        // This is the only read that catches failures. An empty list therefore means either no
        // matching sessions or a failed read, and the log is the only way to tell them apart.
        try {
            val origins = setOf(DataOrigin(packageName))
            val request = ReadRecordsRequest(
                recordType = ExerciseSessionRecord::class,
                timeRangeFilter = TimeRangeFilter.between(start, end),
                dataOriginFilter = origins
            )
            val records = readAllPages(client, request)
            // The full record list is serialized into the log on every successful call, so the log
            // line grows with the number of sessions in the range.
            Logger.info("HealthConnect readExerciseRecordsBlocking result: ${JsonUtils.toJson(records)}")
            records
        } catch (e: Exception) {
            Logger.error("HealthConnect readExerciseRecordsBlocking Exception: $e")
            // Returning an empty list keeps Java callers from handling exceptions, but a failed
            // read looks the same to them as a range with no data.
            emptyList()
        }
    }

    /**
     * Reads Health Connect heart rate records in a time range filtered by package name.
     */
    @JvmStatic
    fun readHeartRateRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant,
        packageName: String
    ): List<HeartRateRecord> = runBlocking {
        val origins = setOf(DataOrigin(packageName))
        val request = ReadRecordsRequest(
            recordType = HeartRateRecord::class,
            timeRangeFilter = TimeRangeFilter.between(start, end),
            dataOriginFilter = origins
        )
        readAllPages(client, request)
    }

    /**
     * Reads Health Connect HRV records in a time range filtered by package name.
     */
    @JvmStatic
    fun readHrvRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant,
        packageName: String
    ): List<HeartRateVariabilityRmssdRecord> = runBlocking {
        val origins = setOf(DataOrigin(packageName))
        val request = ReadRecordsRequest(
            recordType = HeartRateVariabilityRmssdRecord::class,
            timeRangeFilter = TimeRangeFilter.between(start, end),
            dataOriginFilter = origins
        )
        readAllPages(client, request)
    }

    /**
     * Reads Health Connect sleep session records in a time range filtered by package name.
     */
    @JvmStatic
    fun readSleepSessionRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant,
        packageName: String
    ): List<SleepSessionRecord> = runBlocking {
        val origins = setOf(DataOrigin(packageName))
        val request = ReadRecordsRequest(
            recordType = SleepSessionRecord::class,
            timeRangeFilter = TimeRangeFilter.between(start, end),
            dataOriginFilter = origins
        )
        readAllPages(client, request)
    }

    /**
     * Reads Health Connect steps records in a time range filtered by package name.
     */
    @JvmStatic
    fun readStepsRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant,
        packageName: String
    ): List<StepsRecord> = runBlocking {
        val origins = setOf(DataOrigin(packageName))
        val request = ReadRecordsRequest(
            recordType = StepsRecord::class,
            timeRangeFilter = TimeRangeFilter.between(start, end),
            dataOriginFilter = origins
        )
        readAllPages(client, request)
    }

    /**
     * Reads Health Connect total calories burned records in a time range filtered by package name.
     */
    @JvmStatic
    fun readTotalCaloriesRecordsBlocking(
        client: HealthConnectClient,
        start: Instant,
        end: Instant,
        packageName: String
    ): List<TotalCaloriesBurnedRecord> = runBlocking {
        val origins = setOf(DataOrigin(packageName))
        val request = ReadRecordsRequest(
            recordType = TotalCaloriesBurnedRecord::class,
            timeRangeFilter = TimeRangeFilter.between(start, end),
            dataOriginFilter = origins
        )
        readAllPages(client, request)
    }

    /**
     * Reads every page of the request's results: each response's page token, empty or null on the
     * last page, asks for the next one.
     */
    private suspend fun <T : Record> readAllPages(
        client: HealthConnectClient,
        request: ReadRecordsRequest<T>
    ): List<T> {
        var response = client.readRecords(request)
        val records = response.records.toMutableList()
        while (!response.pageToken.isNullOrEmpty()) {
            response = client.readRecords(ReadRecordsRequest(request.recordType, request.timeRangeFilter,
                request.dataOriginFilter, request.ascendingOrder, request.pageSize, response.pageToken))
            records += response.records
        }
        return records
    }
}
