/*
 * Declares the competition provider: opening a contest by id and finishing the competition.
 */
package com.quamedex.modulecommonex.competition

import com.alibaba.android.arouter.facade.template.IProvider

interface CompetitionRouterService : IProvider {
    fun openContest(contestCompetitionId: Long)
    fun finishCompetition()
}
