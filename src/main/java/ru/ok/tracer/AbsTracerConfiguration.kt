/*
 * Declares an abstract base that implements TracerConfiguration without adding any members.
 */
package ru.ok.tracer

abstract class AbsTracerConfiguration : TracerConfiguration
