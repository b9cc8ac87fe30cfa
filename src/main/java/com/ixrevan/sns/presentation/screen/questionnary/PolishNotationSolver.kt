/*
 * Evaluates space-separated boolean expressions built from "true"/"false", "&&", "||" and
 * parentheses. toPostfix scans the tokens right to left and emits operands and operators in an
 * order that polishCalculate can then run left to right on a stack of booleans. Because of this,
 * the first value popped for an operator is its left operand.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import java.util.Stack

internal class PolishNotationSolver {

    private val operators =
        mapOf<String, (Boolean, Boolean) -> Boolean>(
            "&&" to { first, second -> first && second },
            "||" to { first, second -> second || first }
        )

    /**
     * Tokens, parentheses included, must be separated by single spaces. Blank input ends up as a
     * single empty token, and this returns false.
     */
    fun polishCalculate(expr: String): Boolean {
        val postFix = toPostfix(expr.trim().split(" ")).joinToString(" ")
        val stack = Stack<Boolean>()
        postFix.split(" ").forEach { v ->
            val func = operators[v]
            if (func != null) {
                stack.applyOperator(func)
            } else {
                // Any token other than "true" (ignoring case) becomes false.
                stack.push(v.toBoolean())
            }
        }
        // The last value left on the stack is the result.
        return stack.pop()
    }

    private fun Stack<Boolean>.applyOperator(op: (Boolean, Boolean) -> Boolean): Boolean {
        return push(op(pop(), pop()))
    }

    /**
     * A higher value pops first. For example, on "||" a pending "&&" is emitted. ")" is 0, so it
     * stops popping at an open group.
     */
    private fun precedence(op: String): Int {
        return when (op) {
            "||" -> 1
            "&&" -> 2
            ")" -> 0
            else -> 3
        }
    }

    // True when the token is a boolean literal ("true"/"false").
    private fun isOperatorToken(token: String): Boolean {
        return token.toBooleanStrictOrNull() != null
    }

    /**
     * The tokens are read in reverse, so ")" opens a group and "(" closes it. For example, "true
     * || false && true" becomes "true false && true ||". That evaluates to false from the && step,
     * then false || true = true.
     */
    private fun toPostfix(expression: List<String>?): java.util.ArrayList<String> {
        val result = arrayListOf<String>()

        if (expression.isNullOrEmpty()) return result

        val stack = Stack<String>()

        for (i in expression.size - 1 downTo 0) {
            val char = expression[i]

            if (isOperatorToken(char)) {
                result += char
            } else if (char == "(") {
                while (stack.peek() != ")") {
                    result += stack.pop()
                }
                stack.pop()
            } else if (char == ")") {
                stack.push(char)
            } else {
                // Operators of equal or higher precedence are emitted before the new one is
                // pushed.
                while (stack.isNotEmpty() && precedence(stack.peek()) >= precedence(char)) {
                    result += stack.pop()
                }
                stack.push(char)
            }
        }

        while (stack.isNotEmpty()) {
            result += stack.pop()
        }

        return result
    }
}
