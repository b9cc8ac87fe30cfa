/*
 * Empty result type: the resume screen returns no data to its caller.
 */
package com.selmetec.youla.resume.intent

class ResumeResult
