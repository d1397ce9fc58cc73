/*
 * Keeps a persistent map from pair ID to the locations of the two pipes in each pair, stored with
 * the world's saved data. get fetches the shared instance or creates one. load rebuilds the map
 * from a "Pairs" list, and the save method writes it back in the same shape. registerPipe and
 * unregisterPipe change one slot of a pair and flag the data for saving, while getPartnerLocation
 * reads the opposite slot. A pair is dropped once both of its slots are empty.
 */
package com.calbevel.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class WhitePipeManager extends SavedData {
    private static final String DATA_NAME = "warppipes_white_pipes";
    /**
     * Keyed by pair ID. Either location in a value may be null while that pipe is not placed.
     */
    private final Map<String, PipePair> pipePairs = new HashMap<>();
    
    public static class PipePair {
        public PipeLocation pipe1;
        public PipeLocation pipe2;
    }
    
    /**
     * The dimension string is stored and returned exactly as callers pass it.
     */
    public static class PipeLocation {
        public String dimension;
        public BlockPos pos;
        
        public PipeLocation(String dimension, BlockPos pos) {
            this.dimension = dimension;
            this.pos = pos;
        }
    }
    
    /**
     * Passes load for existing saved data and the no-argument constructor for a fresh, empty
     * manager.
     */
    public static WhitePipeManager get(ServerLevel level) {
        return level.m_7654_().m_129783_().m_8895_()
            .m_164861_(WhitePipeManager::load, WhitePipeManager::new, DATA_NAME);
    }
    
    public static WhitePipeManager load(CompoundTag tag) {
        WhitePipeManager manager = new WhitePipeManager();
        // An absent "Pairs" list reads as empty, so a new tag loads to a manager with no pairs.
        ListTag pairsTag = tag.m_128437_("Pairs", 10);
        
        for (int i = 0; i < pairsTag.size(); i++) {
            CompoundTag pairTag = pairsTag.m_128728_(i);
            String pairId = pairTag.m_128461_("PairId");
            PipePair pair = new PipePair();
            
            // A missing Pipe1 or Pipe2 entry leaves that slot null, matching save, which omits
            // null slots.
            if (pairTag.m_128441_("Pipe1")) {
                CompoundTag pipe1Tag = pairTag.m_128469_("Pipe1");
                pair.pipe1 = new PipeLocation(
                    pipe1Tag.m_128461_("Dimension"),
                    BlockPos.m_122022_(pipe1Tag.m_128454_("Pos"))
                );
            }
            
            if (pairTag.m_128441_("Pipe2")) {
                CompoundTag pipe2Tag = pairTag.m_128469_("Pipe2");
                pair.pipe2 = new PipeLocation(
                    pipe2Tag.m_128461_("Dimension"),
                    BlockPos.m_122022_(pipe2Tag.m_128454_("Pos"))
                );
            }
            
            // If a PairId repeats in the list, the later entry overwrites the earlier pair.
            manager.pipePairs.put(pairId, pair);
        }
        
        return manager;
    }
    
    /**
     * Writes one compound per pair holding its ID and any placed pipes. Positions go out as the
     * packed number that load turns back into a BlockPos.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag pairsTag = new ListTag();
        
        for (Map.Entry<String, PipePair> entry : pipePairs.entrySet()) {
            CompoundTag pairTag = new CompoundTag();
            pairTag.m_128359_("PairId", entry.getKey());
            PipePair pair = entry.getValue();
            
            if (pair.pipe1 != null) {
                CompoundTag pipe1Tag = new CompoundTag();
                pipe1Tag.m_128359_("Dimension", pair.pipe1.dimension);
                pipe1Tag.m_128356_("Pos", pair.pipe1.pos.m_121878_());
                pairTag.m_128365_("Pipe1", pipe1Tag);
            }
            
            if (pair.pipe2 != null) {
                CompoundTag pipe2Tag = new CompoundTag();
                pipe2Tag.m_128359_("Dimension", pair.pipe2.dimension);
                pipe2Tag.m_128356_("Pos", pair.pipe2.pos.m_121878_());
                pairTag.m_128365_("Pipe2", pipe2Tag);
            }
            
            pairsTag.add(pairTag);
        }
        
        tag.m_128365_("Pairs", pairsTag);
        return tag;
    }
    
    public void registerPipe(String pairId, int pipeNumber, String dimension, BlockPos pos) {
        // The pair is created on its first placement. Registering the same slot again replaces the
        // old location.
        PipePair pair = pipePairs.computeIfAbsent(pairId, k -> new PipePair());
        PipeLocation location = new PipeLocation(dimension, pos);
        
        // Any number other than 1 is treated as pipe 2; for example, 2 and 3 both write pipe2.
        if (pipeNumber == 1) {
            pair.pipe1 = location;
        } else {
            pair.pipe2 = location;
        }
        
        // Flags the data as changed so the new location is written on the next save.
        this.m_77762_();
    }
    
    public void unregisterPipe(String pairId, int pipeNumber) {
        PipePair pair = pipePairs.get(pairId);
        // An unknown pair ID is ignored, and nothing is flagged for saving.
        if (pair != null) {
            if (pipeNumber == 1) {
                pair.pipe1 = null;
            } else {
                pair.pipe2 = null;
            }
            
            // Remove pair once neither pipe is registered
            if (pair.pipe1 == null && pair.pipe2 == null) {
                pipePairs.remove(pairId);
            }
            
            this.m_77762_();
        }
    }
    
    /**
     * Returns the opposite slot: pipe 1 gets pipe2's location, and any other number gets pipe1's.
     * Returns null when the pair is unknown or the partner is not placed.
     */
    public PipeLocation getPartnerLocation(String pairId, int pipeNumber) {
        PipePair pair = pipePairs.get(pairId);
        if (pair != null) {
            return pipeNumber == 1 ? pair.pipe2 : pair.pipe1;
        }
        return null;
    }
}
